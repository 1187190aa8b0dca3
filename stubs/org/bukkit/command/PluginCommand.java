// Stand-in for Bukkit's PluginCommand.
package org.bukkit.command;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

@Getter @Setter @RequiredArgsConstructor
public class PluginCommand {

    private final String name;
    /**
     * Starts null; Bukkit's executor defaults to the owning plugin.
     */
    private CommandExecutor executor;
}
