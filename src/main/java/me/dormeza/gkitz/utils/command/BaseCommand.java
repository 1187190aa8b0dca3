package me.dormeza.gkitz.utils.command;

import me.dormeza.gkitz.GKitz;

public abstract class BaseCommand {

    public GKitz plugin;
    /**
     * Runs before subclass field initializers, so registration sees those fields unset.
     */
    public BaseCommand() {
        plugin = GKitz.getInstance();
        // Every command registers itself with the framework when constructed
        plugin.getCommandFramework().registerCommands(this);
    }

    public abstract void onCommand(CommandArgs args);
}
