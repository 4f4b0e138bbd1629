/*
 * Tracks players who have armed a one-shot ride or ride-me mode and, on their next right-click of
 * a living entity, seats the player on that entity or the entity on the player. Each toggle adds
 * the player to or removes them from a static list. A successful mount removes the player's entry
 * and cancels the click.
 */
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
	
	public static List<Player> activated = new ArrayList<Player>();
	private static List<Player> rideMeActivated = new ArrayList<Player>();
	    
	/**
	 * With ignoreCancelled set, clicks already cancelled by another handler never reach this
	 * method.
	 */
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = true)
    public void onPlayerInteractEntityEvent(PlayerInteractEntityEvent event) {
    	// In ride mode, a player already in a vehicle falls through to the ride-me check below,
    	// and a target that is not living ends handling here.
    	if (activated.contains(event.getPlayer())) {
        	Player p = event.getPlayer();
			Entity e = event.getRightClicked();
			if ((e instanceof LivingEntity) || (e instanceof Player)) {
				boolean ok = !p.isInsideVehicle();
				if (ok) {
					// A pair that already rides each other is refused. The return below still ends
					// handling, and the player stays armed for another try.
					if (!e.equals(p.getVehicle()) && !p.equals(e.getVehicle())) {
						e.setPassenger(p);
						deactivate(p);
						event.setCancelled(true);
					}
					return;
				}
			} else {
				return;
			}
        }
    	if (rideMeActivated.contains(event.getPlayer())) {
        	Player p = event.getPlayer();
			Entity e = event.getRightClicked();
			if ((e instanceof LivingEntity) || (e instanceof Player)) {
				// In ride-me mode the target must be free of any vehicle, not the clicking player.
				boolean ok = !e.isInsideVehicle();
				if (ok) {
					if (!e.equals(p.getVehicle()) && !p.equals(e.getVehicle())) {
						p.setPassenger(e);
						deactivateRideMe(p);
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
	
	public void deactivateRideMe(Player p) {
		if (rideMeActivated.contains(p)) {
			rideMeActivated.remove(p);
		}
	}

	/**
	 * Returns the new state: true means the player is now armed for their next click.
	 */
	public boolean changeState(Player p) {
		if (activated.contains(p)) {
			activated.remove(p);
			return false;
		} else {
			activated.add(p);
			return true;
		}
	}
	
	public boolean changeRideMeState(Player p) {
		if (rideMeActivated.contains(p)) {
			rideMeActivated.remove(p);
			return false;
		} else {
			rideMeActivated.add(p);
			return true;
		}
	}
}
