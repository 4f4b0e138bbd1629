package me.crafter.mc.itemtags;

import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.inventory.ItemStack;

/**
 * HIGHEST priority runs after lower-priority handlers, so a cancellation they set is seen here.
 */
public class ItemListener implements Listener{
	@SuppressWarnings("deprecation")
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onItemSpawn(ItemSpawnEvent event){
		if(event.isCancelled()){
			return;
		}

		Item item = event.getEntity();
		ItemStack istack = item.getItemStack();
		
		boolean show = false;
		
		// display_all alone enables tags. Otherwise any one enabled condition that matches is
		// enough.
		if(ConfigManager.isAll()){
			show = true;
		}
		
		else if(ConfigManager.isName() && (istack.getItemMeta() != null && istack.getItemMeta().getDisplayName() != null)){
			show = true;
		}
		
		else if(ConfigManager.isLore() && (istack.getItemMeta() != null && istack.getItemMeta().getLore() != null && istack.getItemMeta().getLore().size() != 0)){
			show = true;
		}
		
		else if(ConfigManager.isEnchant() && (istack.getItemMeta() != null && istack.getItemMeta().getEnchants() != null && istack.getItemMeta().getEnchants().size() != 0)){
			show = true;
		}
		
		if(show){
			String changeto = ConfigManager.getItemTag(item);
			// A null tag means this material is filtered out, so the entity keeps its default
			// name.
			if(changeto != null) {
				item.setCustomName(changeto);
				item.setCustomNameVisible(true);
			}
		}
	}
	
}
