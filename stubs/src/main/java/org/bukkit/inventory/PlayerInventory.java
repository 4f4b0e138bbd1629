// Stand-in for Bukkit's PlayerInventory (stubs/): the held slot is always 0.
package org.bukkit.inventory;

public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];

	public int getHeldItemSlot() {
		return 0;
	}
	public ItemStack getItem(int slot) {
		return slots[slot];
	}
	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}
	public void clear(int slot) {
		slots[slot] = null;
	}
}
