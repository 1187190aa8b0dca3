/*
 * Carries a command's sender to the annotated method that CommandFramework invokes; no command
 * arguments are kept.
 */
package me.dormeza.gkitz.utils.command;

import lombok.Getter;

import org.bukkit.command.CommandSender;

@Getter
public class CommandArgs {

    private final CommandSender sender;

    public CommandArgs(CommandSender sender) {
        this.sender = sender;
    }
}
