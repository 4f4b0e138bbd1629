// Stand-in for Bukkit's Plugin (stubs/).
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
	String getName();
	File getDataFolder();
	FileConfiguration getConfig();
}
