/*
 * Each join, quit, kick, respawn and death event schedules ChatWorker's list-name refresh 4 ticks
 * later instead of acting inside the event. The refresh therefore runs after the event has been
 * handled. The LOWEST priority makes these handlers run before others, and they do not alter the
 * event.
 */
package me.crafter.mc.chattab;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class PlayerListener implements Listener {

	// scheduler

	@EventHandler(priority=EventPriority.LOWEST)
	public void onPlayerJoin(PlayerJoinEvent event){ 
		ChatWorker.scheduleUpdate(); 
	}
	@EventHandler(priority=EventPriority.LOWEST)
	public void onPlayerQuit(PlayerQuitEvent event){ 
		ChatWorker.scheduleUpdate(); 
	}
	@EventHandler(priority=EventPriority.LOWEST)
	public void onPlayerKick(PlayerKickEvent event){
		ChatWorker.scheduleUpdate();
	}
	@EventHandler(priority=EventPriority.LOWEST)
	public void onPlayerRespawn(PlayerRespawnEvent event){
		ChatWorker.scheduleUpdate();
	}
	@EventHandler(priority=EventPriority.LOWEST)
	public void onPlayerDeath(PlayerDeathEvent event){
		ChatWorker.scheduleUpdate();
	}

}
