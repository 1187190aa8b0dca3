/*
 * Handles the gkitz command: a player sender gets the kit menu built from their profile, while any
 * other sender only gets a red refusal.
 */
package me.dormeza.gkitz.commands;

import me.dormeza.gkitz.kits.Kit;
import me.dormeza.gkitz.profile.Profile;
import me.dormeza.gkitz.utils.command.BaseCommand;
import me.dormeza.gkitz.utils.command.Command;
import me.dormeza.gkitz.utils.command.CommandArgs;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class GKitzCommand extends BaseCommand {

    @Override
    @Command(name = "gkitz", description = "GKitz Menu Command")
    public void onCommand(CommandArgs command) {
        if (!(command.getSender() instanceof Player)) {
            command.getSender().sendMessage(ChatColor.RED + "Only players can open the GKitz menu.");
            return;
        }

        // Whatever getByUuidIfAvailable returns for the sender's UUID goes to Kit.buildInventory
        // unchecked.
        Kit.buildInventory(Profile.getByUuidIfAvailable(((Player) command.getSender()).getUniqueId()));
    }
}
