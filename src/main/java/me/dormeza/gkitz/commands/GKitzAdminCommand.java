/*
 * Handles gkitzreload for senders with gkitz.admin by reloading the config file and then
 * rebuilding the kit list from it.
 */
package me.dormeza.gkitz.commands;

import me.dormeza.gkitz.utils.command.BaseCommand;
import me.dormeza.gkitz.utils.command.Command;
import me.dormeza.gkitz.utils.command.CommandArgs;

import org.bukkit.ChatColor;

public class GKitzAdminCommand extends BaseCommand {

    @Override
    @Command(name = "gkitzreload", description = "GKitz Reload Command", permission = "gkitz.admin")
    public void onCommand(CommandArgs command) {
        // Must come before loadGKitz, or the kits would be rebuilt from the old configuration.
        plugin.getConfigFile().reload();
        plugin.loadGKitz();

        command.getSender().sendMessage(ChatColor.GREEN + "Reloaded GKitz.");
    }
}
