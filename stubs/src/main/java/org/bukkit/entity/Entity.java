// Stand-in for Bukkit's Entity (stubs/): a numbered thing in the world that can ride and carry.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * Only centre positions are compared, unlike CraftBukkit, which grows this entity's bounding box
 * by x, y and z and tests other entities' boxes against it.
 */
public class Entity {
	public final String kind;
	public int number;
	public World world;
	public Location location;
	private Entity vehicle, passenger;
	private String customName;
	private boolean customNameVisible;

	public Entity(String kind) {
		this.kind = kind;
	}
	public World getWorld() {
		return world;
	}
	public Location getLocation() {
		return location;
	}
	public Entity getVehicle() {
		return vehicle;
	}
	public Entity getPassenger() {
		return passenger;
	}
	public boolean isInsideVehicle() {
		return vehicle != null;
	}
	public boolean setPassenger(Entity rider) {
		if (passenger != null) passenger.vehicle = null;
		if (rider.vehicle != null) rider.vehicle.passenger = null;
		passenger = rider;
		rider.vehicle = this;
		return true;
	}
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<Entity>();
		for (Entity e : world.entities) {
			if (e != this && Math.abs(e.location.x - location.x) <= x && Math.abs(e.location.y - location.y) <= y
					&& Math.abs(e.location.z - location.z) <= z) near.add(e);
		}
		return near;
	}
	public String getCustomName() {
		return customName;
	}
	public boolean isCustomNameVisible() {
		return customNameVisible;
	}
	public void setCustomName(String name) {
		customName = name;
	}
	public void setCustomNameVisible(boolean visible) {
		customNameVisible = visible;
	}
	public double distance(Location to) {
		return Math.sqrt(Math.pow(location.x - to.x, 2) + Math.pow(location.y - to.y, 2) + Math.pow(location.z - to.z, 2));
	}
	@Override
	public String toString() {
		return "#" + number + " " + kind;
	}
	/** One line of the console's `entities`. */
	public String describe() {
		return this + " at " + location + (customName == null ? "" : " name \"" + customName + "\"" + (customNameVisible ? " shown" : " hidden"))
				+ (vehicle == null ? "" : " riding " + vehicle) + (passenger == null ? "" : " carrying " + passenger);
	}
}
