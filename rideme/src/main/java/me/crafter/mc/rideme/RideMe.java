/*
 * Serves as the plugin entry point: it registers one shared listener on enable and handles the
 * ride and rideme commands. Each command first clears the player's other mode, so commands never
 * leave both armed. It then toggles its own mode and reports on or off in chat.
 */
package me.crafter.mc.rideme;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class RideMe extends JavaPlugin {
	public final Logger logger = Logger.getLogger("Mincraft");
	public final RideListener pl = new RideListener();
	
	public void onEnable() {
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(pl, this);
	}
	
	public void onDisable() {
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Only players can mount or carry entities, so console senders get a refusal, and the
		// command still counts as handled.
		if (!(sender instanceof Player)) {
			sender.sendMessage("Console cannot ride!");
			return true;
		}
		if (cmd.getName().equals("ride")) {
			// Clearing ride-me first keeps the next click from doing both a ride and a ride-me.
			pl.deactivateRideMe((Player) sender);
			if (pl.changeState((Player) sender)){
				sender.sendMessage(
					ChatColor.YELLOW + "Ride has turned " +
					ChatColor.GREEN + "on" + ChatColor.YELLOW +
					" for the next right-click.");
			} else {
				sender.sendMessage(
					ChatColor.YELLOW + "Ride has turned " +
					ChatColor.RED + "off" + ChatColor.YELLOW + ".");
			}
		}
		if (cmd.getName().equals("rideme")) {
			// Clears ride mode for the same reason the ride branch clears ride-me.
			pl.deactivate((Player) sender);
			if (pl.changeRideMeState((Player) sender)){
				sender.sendMessage(
					ChatColor.YELLOW + "RideMe has turned " +
					ChatColor.GREEN + "on" + ChatColor.YELLOW +
					" for the next right-click.");
			} else {
				sender.sendMessage(
					ChatColor.YELLOW + "RideMe has turned " +
					ChatColor.RED + "off" + ChatColor.YELLOW + ".");
			}
		}
		
		// Returning true for every command, matched or not, stops Bukkit from printing a usage
		// message.
		return true;
	}

}
