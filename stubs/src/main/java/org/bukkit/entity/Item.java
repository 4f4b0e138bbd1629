// Stand-in for Bukkit's Item (stubs/): a dropped stack lying in the world.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
	private final ItemStack stack;

	public Item(ItemStack stack) {
		super("ITEM");
		this.stack = stack;
	}
	public ItemStack getItemStack() {
		return stack;
	}
	@Override
	public String describe() {
		return super.describe() + " stack " + stack;
	}
}
