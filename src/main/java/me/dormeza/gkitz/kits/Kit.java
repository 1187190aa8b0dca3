/*
 * Holds one kit definition read from the config and builds the kits menu for a player.
 * buildInventory places every loaded kit at its configured slot, with status panes directly above
 * and below it. Each kit item's click handler checks permission, then cooldown. It then runs the
 * kit's console commands with the player's name filled in, starts the cooldown and saves the
 * profile in the background. getItemStack shapes the icon from the same profile, so its lore
 * reflects cooldown and ownership as they were when the menu opened.
 */
package me.dormeza.gkitz.kits;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import me.dormeza.gkitz.GKitz;
import me.dormeza.gkitz.profile.Profile;
import me.dormeza.gkitz.utils.inventory.InventoryUI;
import me.dormeza.gkitz.utils.inventory.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

@Getter @Setter
public class Kit {

    /**
     * Captured once at class initialization, so GKitz.instance must already be set by then.
     */
    private static GKitz plugin = GKitz.getInstance();

    private String displayName;
    private List<String> lore;
    private Material material;
    private int data;
    private int durability;
    private boolean glow;

    /**
     * Menu index of the kit item; panes go to slot - 9 and slot + 9, one row above and one below.
     */
    private int slot;
    private String kitIdentifier;
    /**
     * Length in minutes, handed straight to Profile.setCooldown.
     */
    private int cooldown;
    private String permission;
    /**
     * Run from the console on a successful claim, with %player% replaced by the clicker's name.
     */
    private List<String> commands;

    public ItemStack getItemStack(Profile profile) {
        // Built per profile because the lore carries this player's cooldown text.
        ItemBuilder itemBuilder = new ItemBuilder(material).data(data).name(displayName).lore(lore, profile.getCooldownMessage(kitIdentifier));
        // A value of -1 leaves durability unset; any other value, including 0, is applied.
        if (durability != -1) itemBuilder.durability(durability);

        // The enchantment is added only to give the icon the enchanted glow.
        if (glow) itemBuilder.enchantment(Enchantment.DURABILITY);

        // Appends a blank spacer line and then the notice after the configured lore.
        if (!profile.getPlayer().hasPermission(permission)) {
            itemBuilder.lore(" ");
            itemBuilder.lore(ChatColor.RED + "You don't own this GKit.");
        }

        return itemBuilder.build();

    }

    /**
     * Color codes are translated on each call while the field keeps the raw & form, so values
     * passed to the setter should use & codes too.
     */
    public String getDisplayName() {
        return ChatColor.translateAlternateColorCodes('&', displayName);
    }

    public static void buildInventory(Profile profile) {
        // Title and row count are read from config each time the menu opens, so a reload applies
        // on the next open.
        InventoryUI inventoryUI = new InventoryUI(plugin.getConfigFile().getString("KITS.CONFIGURATION.TITLE"), plugin.getConfigFile().getInt("KITS.CONFIGURATION.ROWS"));

        for (Kit kit : plugin.getKits()) {
            ItemStack glassPane;

            // Pane color: orange while on cooldown, lime when available, red when not owned
            if (profile.getPlayer().hasPermission(kit.getPermission())) {
                glassPane = profile.hasCooldown(kit.getKitIdentifier()) ? new ItemBuilder(Material.STAINED_GLASS_PANE).name(" ").durability(1).build() : new ItemBuilder(Material.STAINED_GLASS_PANE).name(" ").durability(5).build();
            } else {
                glassPane = new ItemBuilder(Material.STAINED_GLASS_PANE).name(" ").durability(14).build();
            }

            // For a kit at slot 13 the panes go to slots 4 and 22, framing the item vertically.
            inventoryUI.setItem((kit.getSlot() - 9), new InventoryUI.EmptyClickableItem(glassPane));
            inventoryUI.setItem((kit.getSlot() + 9), new InventoryUI.EmptyClickableItem(glassPane));

            // The handler captures this profile and kit, so a click acts on the profile the menu
            // was built for.
            inventoryUI.setItem(kit.getSlot(), new InventoryUI.AbstractClickableItem(kit.getItemStack(profile)) {
                @Override
                public void onClick(InventoryClickEvent event) {
                    Player player = (Player) event.getWhoClicked();
                    // The menu closes before any check, so every click ends the interaction,
                    // including refused ones.
                    player.closeInventory();
                    // Permission and cooldown are checked again here, since the icons only show
                    // the state from when the menu opened.
                    if (!player.hasPermission(kit.getPermission())) {
                        player.sendMessage(ChatColor.RED + "You don't own this GKit.");
                        return;
                    }

                    if (profile.hasCooldown(kit.getKitIdentifier())) {
                        player.sendMessage(plugin.getConfigFile().getString("KITS.COOLDOWN_MESSAGE").replace("%cooldown%", profile.getCooldownMessage(kit.getKitIdentifier())));
                        return;
                    }

                    for (String command : kit.getCommands()) {
                        // Dispatched as the console, so the commands do not depend on the player's
                        // own permissions.
                        Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), command.replace("%player%", player.getName()));
                    }

                    // The in-memory cooldown is set at once, blocking the next click, while the
                    // database write happens on a background thread.
                    profile.setCooldown(kit.getKitIdentifier(), kit.getCooldown());
                    profile.asyncSave();
                    player.sendMessage(plugin.getConfigFile().getString("KITS.SUCCESS_MESSAGE").replace("%kit%", kit.getDisplayName()));
                }
            });
        }

        profile.getPlayer().openInventory(inventoryUI.getCurrentPage());
    }

    public Kit(String displayName, List<String> lore, Material material, int data, int durability, boolean glow, int slot, String kitIdentifier, int cooldown, String permission, List<String> commands) {
        this.displayName = displayName;
        this.lore = lore;
        this.material = material;
        this.data = data;
        this.durability = durability;
        this.glow = glow;
        this.slot = slot;
        this.kitIdentifier = kitIdentifier;
        this.cooldown = cooldown;
        this.permission = permission;
        this.commands = commands;
    }
}
