package me.crafter.mc.healthgiver;

import org.bukkit.event.Listener;

/**
 * Registered in onEnable, but it has no event handlers.
 */
public class HealthListener implements Listener {
	
	//nothing to do here..

}
