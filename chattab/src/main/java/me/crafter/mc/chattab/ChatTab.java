/*
 * Bukkit plugin entry point that sets up tab-list customisation. It registers a ProtocolLib
 * adapter that rewrites outgoing player-info packets, and a Bukkit listener that schedules name
 * refreshes. It also starts a repeating task that resends header/footer packets and list names.
 * The static plugin instance must be set before any helper class reads it.
 */
package me.crafter.mc.chattab;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;

import java.util.logging.Logger;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatTab extends JavaPlugin {

	// Prameters
	public final Logger logger = Logger.getLogger("Mincraft");
	public TabListener tl;
	static Plugin plugin;

	// Functions 
	public static Plugin getThis() {
		return plugin;
	}
	private ProtocolManager protocolManager;

	// Main Plugin Methods
	@Override
	public void onEnable() {
		plugin = this;
		this.saveDefaultConfig();
		new ChatWorker();
		new ConfigManager();
		if(!getDataFolder().exists()) getDataFolder().mkdir();
		protocolManager = ProtocolLibrary.getProtocolManager();
		PacketAdapter.AdapterParameteters params = new PacketAdapter.AdapterParameteters();
		params.plugin(this);params.serverSide();
		params.types(PacketType.Play.Server.PLAYER_INFO);
		params.listenerPriority(ListenerPriority.NORMAL);
		tl = new TabListener(params);
		protocolManager.addPacketListener(tl);
		Bukkit.getPluginManager().registerEvents(new PlayerListener(), this);

		// Header Footer  
		Bukkit.getPluginManager().registerEvents(new TabListener2(this), this);
		// Starts after 21 ticks and repeats every 17. The counter never goes negative, so the
		// header/footer is sent on every run. Names are reset when the counter hits 4: it runs
		// 1,2,3,4, so the first reset is on run 4, then every fifth run (85 ticks).
		Bukkit.getScheduler().runTaskTimer(this, new Runnable() {
			int nameupdate=1;
			public void run(){
				if (nameupdate>=0){
					TabListener2.updateAll();
				}
				if (nameupdate==4){
					ChatWorker.setPlayerGridName();
					nameupdate=0;
				} else {
					nameupdate++;
				}
			}
		},21, 17);

	}
	@Override
	public void onDisable() {
		this.protocolManager.removePacketListener(tl);
	}

	// Commands
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(cmd.getName().equals("chattab")) {
			if(args.length == 0 ) {
				sender.sendMessage(ChatColor.GREEN+"ChatTab Usage");
				sender.sendMessage(ChatColor.GREEN+"/chattab reload "+ChatColor.YELLOW+"to reload.");  
				return true;
			}
			if(args.length == 1 ) { 
				if(args[0].equals("reload")) {
					// ConfigManager reads getConfig() on every call, so reloaded templates apply
					// at the next refresh.
					this.reloadConfig();
					sender.sendMessage(ChatColor.GREEN+"ChatTab Reloaded!");
					return true;
				}  
			}
		}
		return false;
	}
}
