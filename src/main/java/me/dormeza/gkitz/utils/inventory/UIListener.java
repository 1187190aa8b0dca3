package me.dormeza.gkitz.utils.inventory;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class UIListener implements Listener {

    // Every click while a menu is open is cancelled, so nothing can be taken out.
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (!(event.getInventory().getHolder() instanceof InventoryUI)) return;

        event.setCancelled(true);
        InventoryUI.AbstractClickableItem item = ((InventoryUI) event.getInventory().getHolder()).getItems().get(event.getRawSlot());
        if (item != null) item.onClick(event);
    }
}
