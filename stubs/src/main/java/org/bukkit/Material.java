// Stand-in for Bukkit's Material (stubs/): the materials the plugins, their files and the README name.
package org.bukkit;

public enum Material {
	APPLE, GOLDEN_APPLE, LEASH, DIAMOND_SWORD, STONE, DIRT;

	public static Material getMaterial(String name) {
		try {
			return valueOf(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
