package me.crafter.mc.rideme;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class RideListener implements Listener {
	
	/**
	 * Next right-click on a living entity mounts the player on it; one use only.
	 */
	public static List<Player> activated = new ArrayList<Player>();
	/**
	 * Next right-click on a living entity makes it the player's passenger.
	 */
	private static List<Player> activated2 = new ArrayList<Player>();
	    
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = true)
    public void onPlayerInteractEntityEvent(PlayerInteractEntityEvent event) {
    	if (activated.contains(event.getPlayer())) {
        	Player p = event.getPlayer();
			Entity e = event.getRightClicked();
			if ((e instanceof LivingEntity) || (e instanceof Player)) {
				boolean ok = !p.isInsideVehicle();
				// A player already in a vehicle falls through to the second mode check.
				if (ok) {
					// Skips targets already carrying or carried by the player.
					if (!e.equals(p.getVehicle()) && !p.equals(e.getVehicle())) {
						e.setPassenger(p);
						deactivate(p);
						event.setCancelled(true);
					}
					// Keeps one click from also triggering the second mode.
					return;
				}
			} else {
				return;
			}
        }
    	if (activated2.contains(event.getPlayer())) {
        	Player p = event.getPlayer();
			Entity e = event.getRightClicked();
			if ((e instanceof LivingEntity) || (e instanceof Player)) {
				boolean ok = !e.isInsideVehicle();
				if (ok) {
					if (!e.equals(p.getVehicle()) && !p.equals(e.getVehicle())) {
						p.setPassenger(e);
						deactivate2(p);
						event.setCancelled(true);
					}
				}
			}
        }
	}
	
	public void deactivate(Player p) {
		if (activated.contains(p)) {
			activated.remove(p);
		}
	}
	
	public void deactivate2(Player p) {
		if (activated2.contains(p)) {
			activated2.remove(p);
		}
	}

	public boolean changeState(Player p) {
		if (activated.contains(p)) {
			activated.remove(p);
			return false;
		} else {
			activated.add(p);
			return true;
		}
	}
	
	public boolean changeState2(Player p) {
		if (activated2.contains(p)) {
			activated2.remove(p);
			return false;
		} else {
			activated2.add(p);
			return true;
		}
	}
}
