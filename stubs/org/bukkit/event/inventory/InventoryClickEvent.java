// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

@Getter @RequiredArgsConstructor
public class InventoryClickEvent {

    private final Player whoClicked;
    /**
     * Inventory here; Bukkit's event wraps an InventoryView.
     */
    private final Inventory inventory;
    private final int rawSlot;
    @Setter private boolean cancelled;
}
