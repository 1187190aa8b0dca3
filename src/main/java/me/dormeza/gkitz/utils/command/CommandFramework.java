/*
 * Binds @Command methods to plug-in commands: registerCommands scans an object's public methods,
 * inherited ones included, and gives each annotated one an executor that checks its permission,
 * then invokes it with the sender in CommandArgs.
 */
package me.dormeza.gkitz.utils.command;

import java.lang.reflect.Method;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandFramework {

    private final JavaPlugin plugin;

    public CommandFramework(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    public void registerCommands(Object object) {
        for (Method method : object.getClass().getMethods()) {
            Command command = method.getAnnotation(Command.class);
            if (command == null) continue;

            // A name missing from plugin.yml makes getCommand return null, so setExecutor throws
            // here.
            plugin.getCommand(command.name()).setExecutor((sender, bukkitCommand, label, args) -> {
                if (!command.permission().isEmpty() && !sender.hasPermission(command.permission())) {
                    sender.sendMessage(ChatColor.RED + "You don't have permission to use this command.");
                    return true;
                }

                try {
                    method.invoke(object, new CommandArgs(sender));
                } catch (ReflectiveOperationException e) {
                    // Exceptions from the handler arrive wrapped in InvocationTargetException and
                    // leave as IllegalStateException.
                    throw new IllegalStateException("Could not run /" + label, e);
                }
                return true;
            });
        }
    }
}
