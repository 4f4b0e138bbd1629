/*
 * Plugin entry point: on enable it makes sure the data folder exists, loads the drop table from
 * it, and registers the death listener only after the table is loaded.
 */
package me.crafter.mc.specialdrop;

import org.bukkit.plugin.java.JavaPlugin;

public class SpecialDrop extends JavaPlugin {

    public final DropListener dl = new DropListener();
    
    @Override
    public void onEnable() {
    	// The folder must exist before DropTable writes items.txt inside it.
    	if(!this.getDataFolder().exists()){
    		this.getDataFolder().mkdir();
    	}
    	new DropTable(this.getDataFolder());
    	this.getServer().getPluginManager().registerEvents(dl, this);
    }

    @Override
    public void onDisable() {
    }
    
}
