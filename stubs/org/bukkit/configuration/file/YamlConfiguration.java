// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;

import lombok.SneakyThrows;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends ConfigurationSection {

    public YamlConfiguration(Map<?, ?> values) {
        super(values);
    }

    /**
     * Bad or missing file throws; Bukkit logs and returns an empty config.
     */
    @SneakyThrows
    public static YamlConfiguration loadConfiguration(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return loadConfiguration(in);
        }
    }

    public static YamlConfiguration loadConfiguration(InputStream in) {
        return new YamlConfiguration(new Yaml().load(in));
    }
}
