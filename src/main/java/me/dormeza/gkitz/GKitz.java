/*
 * Loads the kits plugin. On enable it stores the singleton and creates the config file, command
 * framework and Mongo handle. It then loads kit definitions from the config into the shared kits
 * list, registers the profile and inventory listeners and both commands, and starts a recurring
 * cleanup of cached profiles. loadGKitz can run again later: it clears and refills the same list
 * object, so anything holding that list sees the new kits.
 */
package me.dormeza.gkitz;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import me.dormeza.gkitz.commands.GKitzAdminCommand;
import me.dormeza.gkitz.commands.GKitzCommand;
import me.dormeza.gkitz.kits.Kit;
import me.dormeza.gkitz.mongo.KitsMongo;
import me.dormeza.gkitz.profile.Profile;
import me.dormeza.gkitz.profile.ProfileListeners;
import me.dormeza.gkitz.utils.ConfigFile;
import me.dormeza.gkitz.utils.command.CommandFramework;
import me.dormeza.gkitz.utils.inventory.UIListener;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class GKitz extends JavaPlugin {

    /**
     * Kit and Profile copy this into static fields when their classes initialize, so it has to be
     * set before either class is first used.
     */
    @Getter private static GKitz instance;

    @Getter private ConfigFile configFile;
    @Getter private CommandFramework commandFramework;
    /**
     * Kits are kept in the order the config lists their keys; reloads clear and refill this list
     * object instead of replacing it.
     */
    @Getter private List<Kit> kits;

    @Override
    public void onEnable() {
        instance = this;
        this.kits = new ArrayList<>();
        this.configFile = new ConfigFile(this, "config");
        this.commandFramework = new CommandFramework(this);
        new KitsMongo();

        // Runs after configFile is created, since loadGKitz reads kit definitions from it.
        loadGKitz();

        getServer().getPluginManager().registerEvents(new ProfileListeners(), this);
        getServer().getPluginManager().registerEvents(new UIListener(), this);

        new GKitzCommand();
        new GKitzAdminCommand();

        // Drops cached profiles of players who are no longer online, once a minute
        new BukkitRunnable() {
            @Override
            public void run() {
                // The task runs off the main thread, starting with no delay; the profiles map is a
                // ConcurrentHashMap, so removeIf here does not throw while other threads add or
                // remove entries.
                Profile.getProfiles().keySet().removeIf(uuid -> Bukkit.getPlayer(uuid) == null);
            }
        }.runTaskTimerAsynchronously(this, 0L, 1200L);
    }

    public void loadGKitz() {
        // Cleared first so a reload replaces the kits instead of adding duplicates after the old
        // ones.
        kits.clear();

        ConfigurationSection kitsSection = configFile.getConfiguration().getConfigurationSection("KITS.CONFIGURATION");
        // Without a KITS.CONFIGURATION section the list stays empty and the load message is not
        // printed.
        if (kitsSection == null) return;

        ConfigurationSection contentsSection = kitsSection.getConfigurationSection("CONTENTS");

        // A missing CONTENTS section leaves the list empty but still prints the success message.
        if (contentsSection != null) {
            contentsSection.getKeys(false).forEach(content -> {
                String displayName = contentsSection.getString(content + ".DISPLAY_NAME");
                List<String> lore = contentsSection.getStringList(content + ".LORE");
                // A kit whose MATERIAL is missing or not a Material constant name is left out.
                Material material;
                try {
                    material = Material.valueOf(contentsSection.getString(content + ".MATERIAL"));
                } catch (IllegalArgumentException | NullPointerException e) {
                    return;
                }
                // Absent numeric keys read as 0 and an absent GLOW as false, so a kit without
                // DURABILITY gets 0 rather than the -1 that Kit treats as unset.
                int data = contentsSection.getInt(content + ".DATA");
                int durability = contentsSection.getInt(content + ".DURABILITY");
                boolean glow = contentsSection.getBoolean(content + ".GLOW");

                int slot = contentsSection.getInt(content + ".SLOT");
                // Profiles store cooldowns under this identifier, so two entries with the same
                // KIT_IDENTIFIER share one cooldown.
                String kitIdentifier = contentsSection.getString(content + ".KIT_IDENTIFIER");
                int cooldown = contentsSection.getInt(content + ".KIT_COOLDOWN");
                String permission = contentsSection.getString(content + ".KIT_PERMISSION");
                List<String> commands = contentsSection.getStringList(content + ".KIT_COMMANDS");

                Kit kit = new Kit(displayName, lore, material, data, durability, glow, slot, kitIdentifier, cooldown, permission, commands);
                kits.add(kit);
            });
        }

        System.out.println("[GKitz] Plugin has loaded the kits correctly.");
    }
}
