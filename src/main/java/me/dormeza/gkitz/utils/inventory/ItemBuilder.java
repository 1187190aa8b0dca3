/*
 * Chains changes on one ItemStack and one ItemMeta and collects lore lines in a list; build writes
 * the lore into the meta and the meta onto the stack, so meta changes reach the stack only there.
 * Every build returns the same stack.
 */
package me.dormeza.gkitz.utils.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds a menu icon; names and lore get & colour codes translated.
 */
public class ItemBuilder {

    private final ItemStack itemStack;
    private final ItemMeta itemMeta;
    private final List<String> lore = new ArrayList<>();

    public ItemBuilder(Material material) {
        this.itemStack = new ItemStack(material);
        this.itemMeta = itemStack.getItemMeta();
    }

    // On 1.8 the data value is the damage value, which durability sets too.
    public ItemBuilder data(int data) {
        itemStack.setDurability((short) data);
        return this;
    }

    public ItemBuilder durability(int durability) {
        return data(durability);
    }

    public ItemBuilder name(String name) {
        itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
        return this;
    }

    /**
     * Replaces %cooldown% in each line before translation: "&7Cooldown: &f%cooldown%" with
     * "Available" becomes "§7Cooldown: §fAvailable"; a null cooldown throws.
     */
    public ItemBuilder lore(List<String> lines, String cooldown) {
        lines.forEach(line -> lore(line.replace("%cooldown%", cooldown)));
        return this;
    }

    public ItemBuilder lore(String line) {
        // Calls append in order; nothing clears earlier lines.
        lore.add(ChatColor.translateAlternateColorCodes('&', line));
        return this;
    }

    // Level 1 is enough to make the item glow.
    public ItemBuilder enchantment(Enchantment enchantment) {
        itemMeta.addEnchant(enchantment, 1, true);
        return this;
    }

    public ItemStack build() {
        // Building again sets the same accumulated lore, including lines added since.
        itemMeta.setLore(lore);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }
}
