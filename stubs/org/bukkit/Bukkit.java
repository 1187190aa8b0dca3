// Stand-in for Bukkit's Bukkit class.
package org.bukkit;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit {

    @Getter @Setter private static Server server;

    public static Player getPlayer(UUID uuid) {
        return server.getPlayer(uuid);
    }

    public static CommandSender getConsoleSender() {
        return server.getConsole();
    }

    /**
     * No multiple-of-nine size check, unlike Bukkit.
     */
    public static Inventory createInventory(InventoryHolder holder, int size, String title) {
        return new Inventory(holder, size, title);
    }
}
