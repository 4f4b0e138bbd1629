package me.crafter.mc.specialdrop;

import org.bukkit.plugin.java.JavaPlugin;

public class SpecialDrop extends JavaPlugin {

    public final DropListener dl = new DropListener();
    
    @Override
    public void onEnable() {
    	// Loads the static item table before the listener can handle deaths.
    	new DropTable(this.getDataFolder());
    	this.getServer().getPluginManager().registerEvents(dl, this);
    }

    @Override
    public void onDisable() {
    }
    
}
