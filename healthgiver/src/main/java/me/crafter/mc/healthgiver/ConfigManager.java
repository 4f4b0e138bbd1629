/*
 * Reads two boolean settings from the plugin config, each with a default used when the key is
 * absent.
 */
package me.crafter.mc.healthgiver;

import org.bukkit.plugin.Plugin;

public class ConfigManager {
	
	/**
	 * Holds whatever HealthGiver.getThis() returns when this class first loads, so it must load
	 * after onEnable has run.
	 */
	static Plugin plugin = HealthGiver.getThis();
	
	public static boolean getMustDie (){
		return plugin.getConfig().getBoolean("mustdie", false);
	}
	
	public static boolean getSendAnyHealth (){
		return plugin.getConfig().getBoolean("sendanyhealth", true);
	}
}
