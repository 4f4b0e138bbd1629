/*
 * Labels dropped item entities with a visible custom name when they spawn or merge, if the
 * ConfigManager switches allow it. Both event handlers pass the item to handleItem, which decides
 * whether the stack qualifies and asks ConfigManager for the tag text.
 */
package me.crafter.mc.itemtags;

import org.bukkit.Bukkit;
import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ItemMergeEvent;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.inventory.ItemStack;

public class ItemListener implements Listener {

	@ EventHandler(priority = EventPriority.HIGHEST)
	public void onItemSpawn(final ItemSpawnEvent event) {
		if (event.isCancelled()) return;
		handleItem(event.getEntity());
	}

	@ EventHandler(priority = EventPriority.HIGHEST)
	public void onItemMerge(final ItemMergeEvent event) {
		if (event.isCancelled()) return;
		// The target is handled in a scheduled task rather than inside the event, so it runs after
		// the merge event has been processed.
		Bukkit.getScheduler().runTaskLater(Bukkit.getPluginManager().getPlugin("ItemTags"), new Runnable() {
			@ Override
			public void run() {
				handleItem(event.getTarget());
			}
		}, 0L);
	}

	public void handleItem(Item item) {
		ItemStack istack = item.getItemStack();
		if (istack.getItemMeta() != null) if (containsLocation(istack.getItemMeta().getDisplayName())) return; // Skip items whose name holds an encoded location
		boolean show = false;
		// The first enabled switch whose condition holds sets show, and isAll takes any item.
		if (ConfigManager.isAll()) {
			show = true;
		}
		else if (ConfigManager.isName() && istack.getItemMeta() != null && istack.getItemMeta().getDisplayName() != null) {
			show = true;
		}
		else if (ConfigManager.isLore() && istack.getItemMeta() != null && istack.getItemMeta().getLore() != null && 
				istack.getItemMeta().getLore().size() != 0) {
			show = true;
		}
		else if (ConfigManager.isEnchant() && istack.getItemMeta() != null && istack.getItemMeta().getEnchants() != null && 
				istack.getItemMeta().getEnchants().size() != 0) {
			show = true;
		}
		if (show) {
			String changeto = ConfigManager.getItemTag(item);
			// A null tag leaves the entity's name as it is.
			if (changeto != null) {
				item.setCustomName(changeto);
				item.setCustomNameVisible(true);
			}
		}
	}

	public static boolean containsLocation(String s) {
		if (s == null) return false;
		// For example, "***{1,2,3}" passes because its first and last commas differ and it has a
		// brace, while "***{1,2}" fails because its only comma is both the first and the last.
		if (s.startsWith("***{") && s.indexOf(',') != s.lastIndexOf(',') && s.indexOf('}') != -1) {
			return true;
		}
		return false;
	}
}
