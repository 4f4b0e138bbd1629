// Stand-in for Bukkit's Player (stubs/): health, death, game mode and inventory; CraftPlayer adds
// the screen and the tab list.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public abstract class Player extends LivingEntity implements CommandSender {
	private final String name;
	public String listName;
	public boolean online = true;
	private double health = 20;
	private boolean dead;
	private GameMode gameMode = GameMode.SURVIVAL;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name) {
		super("PLAYER");
		this.name = name;
	}
	public abstract void setPlayerListName(String name);

	@Override
	public String getName() {
		return name;
	}
	public String getDisplayName() {
		return name;
	}
	public boolean isOnline() {
		return online;
	}
	public double getHealth() {
		return health;
	}
	public double getMaxHealth() {
		return 20;
	}
	public boolean isDead() {
		return dead;
	}
	/** Zero or less kills the player and fires PlayerDeathEvent. */
	public void setHealth(double health) {
		this.health = Math.max(health, 0);
		if (health <= 0 && !dead) {
			dead = true;
			Bukkit.getPluginManager().callEvent(new PlayerDeathEvent(this));
		}
	}
	/** Brings a dead player back at full health. */
	public void revive() {
		dead = false;
		health = getMaxHealth();
	}
	public GameMode getGameMode() {
		return gameMode;
	}
	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}
	public PlayerInventory getInventory() {
		return inventory;
	}
	public ItemStack getItemInHand() {
		return inventory.getItem(inventory.getHeldItemSlot());
	}
	public void updateInventory() {
	}
	@Override
	public String toString() {
		return super.toString() + " " + name;
	}
}
