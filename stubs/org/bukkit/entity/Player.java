// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.Set;
import java.util.UUID;

import lombok.Getter;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

@Getter
public class Player extends CommandSender {

    private final UUID uniqueId;
    private Inventory openInventory;

    public Player(String name, UUID uniqueId, Set<String> permissions) {
        super(name, permissions);
        this.uniqueId = uniqueId;
    }

    /**
     * Records and prints the menu slot by slot; Bukkit sends it to the client instead.
     */
    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        System.out.println("[" + getName() + " sees] " + inventory.getTitle());
        for (int slot = 0; slot < inventory.getContents().length; slot++) {
            ItemStack item = inventory.getContents()[slot];
            if (item == null) continue;
            ItemMeta meta = item.getItemMeta();
            System.out.println("  " + slot + ": " + item.getType() + ":" + item.getDurability() + " " + meta.getDisplayName() + " " + meta.getLore() + (meta.getEnchants().isEmpty() ? "" : " glow"));
        }
    }

    public void closeInventory() {
        openInventory = null;
    }
}
