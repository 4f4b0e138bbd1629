// Stand-in for Bukkit's LivingEntity (stubs/): a mob or a player, which a holder may leash.
package org.bukkit.entity;

public class LivingEntity extends Entity {
	private Entity leashHolder;

	public LivingEntity(String kind) {
		super(kind);
	}
	public Entity getLeashHolder() {
		return leashHolder;
	}
	/** A player cannot be leashed. */
	public boolean setLeashHolder(Entity holder) {
		if (this instanceof Player) return false;
		leashHolder = holder;
		return true;
	}
	@Override
	public String describe() {
		return super.describe() + (leashHolder == null ? "" : " leashed to " + leashHolder);
	}
}
