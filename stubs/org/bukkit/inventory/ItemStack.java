// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

@Getter @Setter @RequiredArgsConstructor
public class ItemStack {

    private final Material type;
    private short durability;
    /**
     * Meta isn't copied, as Bukkit's is.
     */
    private ItemMeta itemMeta = new ItemMeta();
}
