// Stand-in for Bukkit's ItemMeta (stubs/): a display name or null; no lore, no enchantments.
package org.bukkit.inventory.meta;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ItemMeta {
	private String displayName;

	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String name) {
		displayName = name;
	}
	public List<String> getLore() {
		return null;
	}
	public Map<String, Integer> getEnchants() {
		return Collections.emptyMap();
	}
}
