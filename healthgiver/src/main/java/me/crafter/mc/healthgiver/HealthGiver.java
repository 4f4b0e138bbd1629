/*
 * This is the plugin's entry point, and its givehealth command lets a player move health to
 * another online player. On enable it registers an empty listener, stores itself statically for
 * ConfigManager, and writes the default config. The amount sent can never exceed the sender's
 * current health, and the receiver's health is capped at its maximum. Config settings decide
 * whether the sender may choose an amount and whether the sender dies when giving.
 */
package me.crafter.mc.healthgiver;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class HealthGiver extends JavaPlugin {

	public final Logger logger = Logger.getLogger("Mincraft");
	public final HealthListener pl = new HealthListener();
	static Plugin plugin;
	
	public static Plugin getThis (){return plugin;}

	public void onEnable() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(this.pl, this);
		plugin = this;
		this.saveDefaultConfig();
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!(sender instanceof Player)) return true;
		Player p = (Player)sender;
		if (cmd.getName().equals("givehealth")) {
			// The default is the sender's whole health, truncated to an int, and it also caps any
			// requested amount.
			int amount = (int) p.getHealth();
			
			if (args.length == 0){sendUsage(p); return true;}
			Player p2 = Bukkit.getPlayer(args[0]);
			if (p2 == null || !p2.isOnline()) {sendUsage(p); return true;}
			
			if (args.length != 1){
				try {
					int a = Integer.parseInt(args[1]);
					// Clamps the request into 0..current health: with health 14.5, a request of 20
					// gives 14 and a request of -3 gives 0.
					amount = Math.min(Math.max(a, 0), amount);
				}
				catch (Exception ex){
					p.sendMessage(ChatColor.RED + "You must enter a number. (Amount to send)");
					return true;
				}
				// This check runs after parsing, so a non-number gets the number error even when
				// amounts are disabled.
				if (!ConfigManager.getSendAnyHealth()){
					p.sendMessage(ChatColor.RED + "You cannot specify how much to send.");
					return true;
				}
			}
			
			// With mustdie on, any requested amount is replaced by the sender's full truncated
			// health.
			if (ConfigManager.getMustDie()){
				amount = (int) p.getHealth();
				p.setHealth(0);
			} else {
				// Leaves the sender at least 0.1 health: with health 14.5 and amount 14 the sender
				// keeps 0.5.
				p.setHealth(Math.max(p.getHealth()-amount, 0.1));
			}
			
			p2.setHealth(Math.min(p2.getHealth()+amount, p2.getMaxHealth()));

			p.sendMessage(ChatColor.YELLOW + "You send health to " + p2.getName());
			p2.sendMessage(ChatColor.YELLOW + "You received health to " + p.getName());

		}
		// Returning true for every sender and command stops Bukkit from printing the command's
		// usage text.
		return true;
	}

	public static void sendUsage(Player p) {
		p.sendMessage(ChatColor.RED + "Usage: /sendhealth <Player> [amount]");
	}

}
