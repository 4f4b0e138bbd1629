/*
 * Registers one shared LeashListener on enable and routes two player-only commands to it.
 * superleash flips the sender's mode and reports the new state. leashall leashes living entities
 * around the sender within a radius given as a plain integer.
 */
package me.crafter.mc.superleash;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class SuperLeash extends JavaPlugin {
	
	public final Logger logger = Logger.getLogger("Mincraft");
	public final LeashListener pl = new LeashListener();
	
	@Override
	public void onEnable(){
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(this.pl, this);
	}
	
	@Override
	public void onDisable() {
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		// Rejecting non-players first means the Player casts below always hold.
		if (sender instanceof Player == false) {
			sender.sendMessage("Console cannot leash!");
			return true;
		}
		if (cmd.getName().equals("superleash")){
			if (pl.changeState((Player)sender)){
				sender.sendMessage(ChatColor.YELLOW+"SuperLeash has turned "+ChatColor.GREEN+"on"+ChatColor.YELLOW+".");
			} else {
				sender.sendMessage(ChatColor.YELLOW+"SuperLeash has turned "+ChatColor.RED+"off"+ChatColor.YELLOW+".");
			}
		}
		if (cmd.getName().equals("leashall")){
			if (args.length > 0 && args[0] != null){
				try {
					// The round-trip rejects forms like "007" or "+5": each parses to a number
					// whose string differs from the input, so nothing is leashed.
					if (String.valueOf(Integer.parseInt(args[0])).equals(args[0])){
						pl.leashall((Player)sender, Integer.parseInt(args[0]));
					}
				} catch (NumberFormatException ex) {
					// a non-numeric radius is ignored
				}
			}
		}
		return true;
	}
}
