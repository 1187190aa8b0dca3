// Stand-in for Bukkit's PlayerQuitEvent.
package org.bukkit.event.player;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@Getter @RequiredArgsConstructor
public class PlayerQuitEvent {

    /**
     * Lacks Bukkit's quit message.
     */
    private final Player player;
}
