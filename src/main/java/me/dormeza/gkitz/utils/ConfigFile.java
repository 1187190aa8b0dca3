package me.dormeza.gkitz.utils;

import java.io.File;

import lombok.Getter;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A YAML file in the data folder, copied from the jar when absent.
 */
@Getter
public class ConfigFile {

    private final File file;
    private YamlConfiguration configuration;

    public ConfigFile(JavaPlugin plugin, String name) {
        this.file = new File(plugin.getDataFolder(), name + ".yml");
        if (!file.exists()) plugin.saveResource(name + ".yml", false);
        reload();
    }

    public void reload() {
        this.configuration = YamlConfiguration.loadConfiguration(file);
    }

    // Translates & colour codes: these strings are shown to players.
    public String getString(String path) {
        return ChatColor.translateAlternateColorCodes('&', configuration.getString(path));
    }

    public int getInt(String path) {
        return configuration.getInt(path);
    }
}
