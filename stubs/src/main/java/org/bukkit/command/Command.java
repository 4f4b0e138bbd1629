// Stand-in for Bukkit's plugin command (stubs/): a name from plugin.yml, its usage and its plugin.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class Command {
	private final String name, usage;
	private final JavaPlugin plugin;

	public Command(String name, String usage, JavaPlugin plugin) {
		this.name = name;
		this.usage = usage;
		this.plugin = plugin;
	}
	public String getName() {
		return name;
	}
	public String getUsage() {
		return usage;
	}
	public JavaPlugin getPlugin() {
		return plugin;
	}
}
