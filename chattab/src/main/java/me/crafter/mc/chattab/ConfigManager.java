/*
 * Static accessors for the name and header/footer templates and the strip flags. Each call reads
 * the live plugin config with a fallback default. The plugin reference is captured from
 * ChatTab.getThis() when this class is first initialised.
 */
package me.crafter.mc.chattab;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.plugin.Plugin;

public class ConfigManager {
	// Field
	static Plugin plugin = ChatTab.getThis();

	// Getters
	public static String getNormal(){
		return plugin.getConfig().getString("normal","*name*");
	}
	public static String getDead(){
		return plugin.getConfig().getString("dead","*name*");
	}
	public static String getStringTop(){
		return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("topmessage", "&3Welcome @name@!"));
	}
	public static String getStringBot(){
		return ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("botmessage", "&b@day@ - @time@ - Ping: @ping@"));
	}
	// Strips
	public static boolean normalStrip(){
		return plugin.getConfig().getBoolean("normal-strip",false);
	}
	public static boolean deadStrip(){
		return plugin.getConfig().getBoolean("dead-strip",false);
	}
}
