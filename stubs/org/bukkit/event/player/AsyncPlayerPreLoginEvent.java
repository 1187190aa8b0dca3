// Stand-in for Bukkit's AsyncPlayerPreLoginEvent.
package org.bukkit.event.player;

import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter @RequiredArgsConstructor
public class AsyncPlayerPreLoginEvent {

    private final UUID uniqueId;
    /**
     * Cannot deny, unlike Bukkit.
     */
    private Result loginResult = Result.ALLOWED;

    public enum Result {
        ALLOWED
    }
}
