// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

import lombok.Getter;

@Getter
public class Inventory {

    private final InventoryHolder holder;
    private final String title;
    /**
     * Getter exposes this array; Bukkit's copies.
     */
    private final ItemStack[] contents;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        this.contents = new ItemStack[size];
    }

    public void setItem(int slot, ItemStack item) {
        contents[slot] = item;
    }
}
