// Stand-in for Bukkit's World (stubs/): the one world, its clock, its entities and dropped items.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.event.entity.ItemMergeEvent;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.inventory.ItemStack;

public class World {
	public long fullTime;
	public final List<Entity> entities = new ArrayList<Entity>();
	private int lastNumber;

	public long getTime() {
		return fullTime % 24000;
	}
	public long getFullTime() {
		return fullTime;
	}
	public <T extends Entity> T spawn(T entity, Location at) {
		entity.number = ++lastNumber;
		entity.world = this;
		entity.location = at;
		entities.add(entity);
		return entity;
	}
	/**
	 * Drops exactly at the point and merges at once with the first similar item within a block.
	 * Minecraft instead scatters drops and merges items on later ticks.
	 */
	public Item dropItemNaturally(Location at, ItemStack stack) {
		Item item = spawn(new Item(stack.clone()), at);
		ItemSpawnEvent spawned = new ItemSpawnEvent(item);
		Bukkit.getPluginManager().callEvent(spawned);
		if (spawned.isCancelled()) {
			entities.remove(item);
			return item;
		}
		for (Entity e : entities) {
			if (e instanceof Item && e != item && item.getItemStack().isSimilar(((Item) e).getItemStack())
					&& e.distance(at) <= 1) {
				ItemMergeEvent merge = new ItemMergeEvent(item, (Item) e);
				Bukkit.getPluginManager().callEvent(merge);
				if (!merge.isCancelled()) {
					ItemStack target = merge.getTarget().getItemStack();
					target.setAmount(target.getAmount() + item.getItemStack().getAmount());
					entities.remove(item);
				}
				break;
			}
		}
		return item;
	}
}
