// Stand-in for Bukkit's static API (stubs/): every call goes to the one stand-in server.
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static Server server;

	/**
	 * Each call replaces the server, whereas Bukkit's own setServer throws once a server is set.
	 */
	public static void setServer(Server s) {
		server = s;
	}
	public static Server getServer() {
		return server;
	}
	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}
	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}
	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}
	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}
	public static Player getPlayerExact(String name) {
		return server.getPlayerExact(name);
	}
	public static Logger getLogger() {
		return server.getLogger();
	}
}
