/*
 * Lets players who have switched the mode on leash any living entity they right-click while
 * holding a leash, and can leash every living entity around a player. A static list of switched-on
 * players links the command toggle to the event handler. The handler uses up one leash only in
 * survival, and cancels the interaction only when leashing succeeded.
 */
package me.crafter.mc.superleash;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;

public class LeashListener implements Listener {

	/**
	 * Shared by every listener instance; membership means the mode is on for that player.
	 */
	public static List<Player> activated = new ArrayList<Player>();
	
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = true)
	public void onPlayerInteractEntityEvent(PlayerInteractEntityEvent event){
		if (activated.contains(event.getPlayer()) == false) return;
		Player p = event.getPlayer();
		Entity e = event.getRightClicked();
		if (e instanceof LivingEntity == false) return;
		ItemStack item = p.getItemInHand();
		if (item == null || item.getType() != Material.LEASH) return;
		
		// Leash is taken only if the holder change reports success.
		boolean ok = ((LivingEntity)e).setLeashHolder(p);
		if (ok){
			if (p.getGameMode().equals(GameMode.SURVIVAL)) {
				if(item.getAmount()>1) {
					item.setAmount(item.getAmount()-1);
				}
				else {
					// A last leash clears the held slot instead of leaving a stack of zero.
					int heldItemSlot = p.getInventory().getHeldItemSlot();
					p.getInventory().clear(heldItemSlot);
				}
				
				p.updateInventory();
			}

			event.setCancelled(true);
		}
		return;
	}
	
	
	public void leashall(Player p, int r){
		// Bukkit treats these as half-widths, so r=5 reaches 10 blocks along each axis.
		for (Entity e: p.getNearbyEntities(r*2, r*2, r*2)){
			if (e instanceof LivingEntity)
				((LivingEntity)e).setLeashHolder(p);
		}
	}
	
	
	public boolean changeState(Player p){
		if (activated.contains(p)){
			activated.remove(p);
			return false;
		} else {
			activated.add(p);
			return true;
		}
	}
}
