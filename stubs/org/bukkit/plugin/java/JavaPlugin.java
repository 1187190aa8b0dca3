// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.SneakyThrows;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;

@Getter
public abstract class JavaPlugin {

    private final YamlConfiguration description = YamlConfiguration.loadConfiguration(getClass().getResourceAsStream("/plugin.yml"));
    private final File dataFolder = new File("plugins", description.getString("name"));
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public abstract void onEnable();

    public Server getServer() {
        return Bukkit.getServer();
    }

    public PluginCommand getCommand(String name) {
        return description.getConfigurationSection("commands").getKeys(false).contains(name) ? commands.computeIfAbsent(name, PluginCommand::new) : null;
    }

    /**
     * The replace flag is ignored, and an existing file makes Files.copy throw, whereas Bukkit
     * keeps that file and logs a warning.
     */
    @SneakyThrows
    public void saveResource(String name, boolean replace) {
        dataFolder.mkdirs();
        Files.copy(getClass().getResourceAsStream("/" + name), new File(dataFolder, name).toPath());
    }
}
