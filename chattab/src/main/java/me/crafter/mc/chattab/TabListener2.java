/*
 * Builds a per-player tab-list header and footer and sends it as a PLAYER_LIST_HEADER_FOOTER
 * packet. updateAll is driven by ChatTab's repeating task. The templates come from ConfigManager,
 * with @name@, @ping@, @day@, @time@ and a literal \n filled in per player. Ping is read by
 * reflection from the server's player handle, and world ticks are turned into a 24-hour clock.
 */
package me.crafter.mc.chattab;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.WrappedChatComponent;
import com.mysql.jdbc.StringUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public class TabListener2 implements Listener {

	// Methods 
	public TabListener2(Plugin plug){
	}

	// Scheduler
	public static void scheduleUpdate(){
		Bukkit.getScheduler().scheduleSyncDelayedTask(Bukkit.getServer().getPluginManager().getPlugin("RChat"), new Runnable(){
			public void run(){ 
				updateAll(); 
			}
		}, 4L);
	}

	// Update all player
	public static void updateAll() {
		for(Player p :Bukkit.getOnlinePlayers()){
			updateTab(p);
		}
	}

	// Update one player
	public static void updateTab(Player p){
		sendHeaderFooter(p);
	}

	// Send Information
	public static void sendHeaderFooter(Player p) {
		ProtocolManager protocolManager = ProtocolLibrary.getProtocolManager();
		PacketContainer pc = protocolManager.createPacket(PacketType.Play.Server.PLAYER_LIST_HEADER_FOOTER);
		String[] histab=getHeaderFooter(p);
		// Nothing is sent when both texts are null or empty.
		if(StringUtils.isNullOrEmpty(histab[0]) && StringUtils.isNullOrEmpty(histab[1])){
			return;
		}
		pc.getChatComponents().write(0,WrappedChatComponent.fromText(histab[0])).write(1,WrappedChatComponent.fromText(histab[1]));
		try {
			// Send errors are swallowed, so one failing player does not stop updateAll's loop.
			protocolManager.sendServerPacket(p, pc);
		}
		catch (Exception e){
		}
	}

	// Gets headers and footers
	@SuppressWarnings("deprecation")
	public static String[] getHeaderFooter(Player p){
		// The config may write \n as two characters; the last replace turns it into a real line
		// break.
		String header = ConfigManager.getStringTop().replaceAll("@name@", p.getName())
				.replaceAll("@ping@", getTextPing(p))
				.replaceAll("@day@", getDay(p))
				.replaceAll("@time@", getTime(p)).replace("\\n","\n");
		String footer = ConfigManager.getStringBot().replaceAll("@name@", p.getName())
				.replaceAll("@ping@", getTextPing(p))
				.replaceAll("@day@", getDay(p))
				.replaceAll("@time@", getTime(p)).replace("\\n","\n");
		String[] ret={header,footer};
		return ret;
	}

	/**
	 * Gets the ping of a player via reflection.
	 * @param p The player whose ping is intended
	 * @return Returns a nicely formatted, colored ping value
	 */
	public static String getTextPing(Player p){
		int ping = 0;
		String bpName = Bukkit.getServer().getClass().getPackage().getName();
		// Takes the last segment of the server's package name, which names the versioned
		// CraftBukkit package.
		String version = bpName.substring(bpName.lastIndexOf(".") + 1, bpName.length());
		try {
			Class<?> CPClass = Class.forName("org.bukkit.craftbukkit."+version+".entity.CraftPlayer");
			Object CraftPlayer = CPClass.cast(p);
			Method getHandle = CraftPlayer.getClass().getMethod("getHandle");
			Object EntityPlayer = getHandle.invoke(CraftPlayer);
			// getDeclaredField looks only at the handle's own class; on any failure ping stays 0
			// and shows as a gray "?".
			Field pings = EntityPlayer.getClass().getDeclaredField("ping");
			ping = pings.getInt(EntityPlayer);

		} catch (Exception e) {
			e.printStackTrace();
		}

		if (ping <= 0) {
			return ChatColor.GRAY + "?";
		}
		// Colour bands by milliseconds: for example 95 fails the 60 test, passes the 120 test, and
		// is returned as dark green "95".
		if (ping <= 60) {
			return ChatColor.GREEN.toString() + ping;
		}
		if (ping <= 120) {
			return ChatColor.DARK_GREEN.toString() + ping;
		}
		if (ping <= 250) {
			return ChatColor.YELLOW.toString() + ping;
		}
		if (ping <= 400) {
			return ChatColor.GOLD.toString() + ping;
		}
		if (ping <= 600) {
			return ChatColor.RED.toString() + ping;
		}
		if (ping <= 1000) {
			return ChatColor.DARK_RED.toString() + ping;
		}
		return ChatColor.DARK_PURPLE.toString() + ping;
	}

	// Time
	public static String getTime(Player p)
	{
		String hours;
		int currtime = (int) p.getWorld().getTime();
		// World tick 0 is 06:00, so 6000 ticks are added before wrapping at 24000, with 1000 ticks
		// per hour. Tick 13500 gives 19500: hour 19, minutes (500*60)/1000 = 30, so "19:30".
		currtime+=6000;
		currtime%=24000;
		int hour = currtime / 1000;
		hours=String.valueOf(hour);
		if(hour<10){
			hours="0"+hours;
		}
		int min=((currtime%1000)*60)/1000;
		String mins=String.valueOf(min);
		if (min<10){
			mins="0"+mins;
		}
		return hours+":"+mins;
	}

	public static String getDay(Player p)
	{
		// Whole days elapsed in the world, counted from 0, in yellow.
		return ChatColor.YELLOW+String.valueOf(p.getWorld().getFullTime() / 24000L);
	}
}
