// Stand-in for Bukkit's scheduler: one thread; a tick is 50 ms or the tick.millis property.
package org.bukkit.scheduler;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import lombok.Getter;

import org.bukkit.plugin.java.JavaPlugin;

@Getter
public class BukkitScheduler {

    private final ScheduledExecutorService executor = new ScheduledThreadPoolExecutor(1);

    public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
        executor.execute(task);
    }

    /**
     * Returns nothing, where Bukkit returns a BukkitTask to cancel.
     */
    public void runTaskTimerAsynchronously(JavaPlugin plugin, Runnable task, long delay, long period) {
        long tick = Long.getLong("tick.millis", 50);
        executor.scheduleAtFixedRate(task, delay * tick, period * tick, TimeUnit.MILLISECONDS);
    }
}
