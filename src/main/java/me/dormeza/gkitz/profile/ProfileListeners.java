package me.dormeza.gkitz.profile;

import me.dormeza.gkitz.GKitz;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class ProfileListeners implements Listener {

    /**
     * Only logins not yet denied get a profile. The Mongo read happens on the async login thread.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onAsyncPlayerPreLogin(AsyncPlayerPreLoginEvent event) {
        if (event.getLoginResult() != AsyncPlayerPreLoginEvent.Result.ALLOWED) return;

        new Profile(event.getUniqueId());
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        Profile profile = Profile.getByUuidIfAvailable(event.getPlayer().getUniqueId());
        if (profile != null) {
            // The task keeps the profile object itself, so removing it from the cache next does
            // not lose what gets saved.
            GKitz.getInstance().getServer().getScheduler().runTaskAsynchronously(GKitz.getInstance(), profile::save);
            Profile.getProfiles().remove(profile.getUuid());
        }
    }
}
