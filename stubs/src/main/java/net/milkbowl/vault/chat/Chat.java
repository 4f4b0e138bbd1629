// Stand-in for Vault's Chat service (stubs/): prefixes and suffixes set from the console, "" when unset.
package net.milkbowl.vault.chat;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Chat {
	public final Map<String, String> prefixes = new HashMap<String, String>();
	public final Map<String, String> suffixes = new HashMap<String, String>();

	public String getPlayerPrefix(Player player) {
		return prefixes.getOrDefault(player.getName(), "");
	}
	public String getPlayerSuffix(Player player) {
		return suffixes.getOrDefault(player.getName(), "");
	}
}
