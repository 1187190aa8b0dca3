// Stand-in for Bukkit's CommandSender; the console has every permission.
package org.bukkit.command;

import java.util.Set;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter @RequiredArgsConstructor
public class CommandSender {

    private final String name;
    private final Set<String> permissions;

    public boolean hasPermission(String permission) {
        return permissions == null || permissions.contains(permission);
    }

    /**
     * Prints to stdout rather than messaging the player.
     */
    public void sendMessage(String message) {
        System.out.println("[to " + name + "] " + message);
    }
}
