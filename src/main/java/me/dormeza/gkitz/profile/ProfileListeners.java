/*
 * Ties each profile's lifetime to a connection: the profile is created and loaded while the login
 * is still pending, then saved and dropped when the player quits.
 */
package me.dormeza.gkitz.profile;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class ProfileListeners implements Listener {

    /**
     * LOWEST runs before other handlers, so a later one may still deny the login; a profile left
     * behind that way is removed by the minute cleanup.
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
            // Saved before the quit ends, so a quick rejoin loads this save and not an older one.
            profile.save();
            Profile.getProfiles().remove(profile.getUuid());
        }
    }
}
