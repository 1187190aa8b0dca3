/*
 * Keeps a chest inventory and a slot-to-item map in step, so a click's slot can be resolved to the
 * item placed there. Each item pairs an icon with a click action; EmptyClickableItem's action does
 * nothing.
 */
package me.dormeza.gkitz.utils.inventory;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

/**
 * A chest menu; as its inventory's holder, UIListener finds it from a click.
 */
@Getter
public class InventoryUI implements InventoryHolder {

    private final Inventory currentPage;
    private final Map<Integer, AbstractClickableItem> items = new HashMap<>();

    public InventoryUI(String title, int rows) {
        // Slot count is rows times nine: 3 rows give 27 slots, numbered 0 to 26.
        this.currentPage = Bukkit.createInventory(this, rows * 9, title);
    }

    public void setItem(int slot, AbstractClickableItem item) {
        // Setting a used slot again replaces both the map entry and the icon.
        items.put(slot, item);
        currentPage.setItem(slot, item.getItemStack());
    }

    @Override
    public Inventory getInventory() {
        return currentPage;
    }

    @Getter
    public abstract static class AbstractClickableItem {

        private final ItemStack itemStack;

        public AbstractClickableItem(ItemStack itemStack) {
            this.itemStack = itemStack;
        }

        /**
         * Called with the click already cancelled by the listener.
         */
        public abstract void onClick(InventoryClickEvent event);
    }

    public static class EmptyClickableItem extends AbstractClickableItem {

        public EmptyClickableItem(ItemStack itemStack) {
            super(itemStack);
        }

        @Override
        public void onClick(InventoryClickEvent event) {
        }
    }
}
