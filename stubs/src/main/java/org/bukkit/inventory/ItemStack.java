// Stand-in for Bukkit's ItemStack (stubs/): a material, an amount and its meta.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private final ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this(type, 1);
	}
	public ItemStack(Material type, int amount) {
		this.type = Objects.requireNonNull(type);
		this.amount = amount;
	}
	public Material getType() {
		return type;
	}
	public int getAmount() {
		return amount;
	}
	public void setAmount(int amount) {
		this.amount = amount;
	}
	public ItemMeta getItemMeta() {
		return meta;
	}
	/**
	 * Throws on null, where Bukkit gives false, and ignores durability, which Bukkit compares.
	 */
	public boolean isSimilar(ItemStack other) {
		return type == other.type && Objects.equals(meta.getDisplayName(), other.meta.getDisplayName());
	}
	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount);
		copy.meta.setDisplayName(meta.getDisplayName());
		return copy;
	}
	@Override
	public String toString() {
		return amount + " " + type + (meta.getDisplayName() == null ? "" : " \"" + meta.getDisplayName() + "\"");
	}
}
