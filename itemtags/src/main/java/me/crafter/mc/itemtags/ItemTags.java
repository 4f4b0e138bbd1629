/*
 * Plugin entry point. On enable it publishes itself for static lookup, registers the item
 * listener, writes the default config and loads the filter file. It also handles the reload
 * command.
 */
package me.crafter.mc.itemtags;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ItemTags extends JavaPlugin {

	public final Logger logger = Logger.getLogger("Mincraft");
	public final ItemListener pl = new ItemListener();
	static Plugin plugin;
	
	@Override
	public void onDisable(){
		
	}
	
	@Override
	public void onEnable(){
		// This must come before ConfigManager is first touched, since that class reads getThis()
		// in its static initializer.
		plugin = this;
		
		new ConfigManager();
				
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(this.pl, this);
		
		this.saveDefaultConfig();
		
		
		if(!this.getDataFolder().exists()){
			this.getDataFolder().mkdir();
		}
		
		new FilterStorage(this.getDataFolder());
	}
	
	public static Plugin getThis(){
		return plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
    {
        if (cmd.getName().equals("itemtags"))
        {
            if (args.length == 0)
            {
            	sender.sendMessage(ChatColor.GREEN + "Itemtags Usage");
            	sender.sendMessage(ChatColor.GREEN + "/itemtags reload " + ChatColor.YELLOW + "to reload.");
            	return true;
            }
            if (args.length == 1)
            {
                if (args[0].equals("reload"))
                {
                	// Only the config is reloaded. ConfigManager reads it on each call, so new
                	// settings apply at once, while the filter file stays as loaded at enable.
                	this.reloadConfig();
                	sender.sendMessage(ChatColor.GREEN + "Itemtags Reloaded!");
                	return true;
                }
            }
        }
		// Returning false makes Bukkit show the command's usage text.
		return false;
    }
	
}
