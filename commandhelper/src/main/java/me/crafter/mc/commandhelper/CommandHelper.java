package me.crafter.mc.commandhelper;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandHelper extends JavaPlugin {

	// Runs the lines of plugins/CommandHelper/<file>; any other input gets the usage.
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (args.length != 1) return false;
		new Exec(getDataFolder(), args[0]).run();
		return true;
	}
}
