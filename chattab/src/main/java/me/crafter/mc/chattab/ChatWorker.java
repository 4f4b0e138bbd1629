package me.crafter.mc.chattab;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;

/**
 * Until the delayed Vault hook succeeds, chat stays null and every name getter returns the bare
 * player name.
 */
public class ChatWorker {

	// Var
	public static Chat chat;

	// Methods
	public ChatWorker(){
		// The hook runs 18 ticks after enable. If Vault or a Chat provider is missing, chat is
		// left null.
		Bukkit.getScheduler().runTaskLater(ChatTab.getThis(), new Runnable(){  public void run(){ setupChat();}},   18);
	}

	// Scheduler 
	public static void scheduleUpdate(){
		// This runs on the main thread, 4 ticks after the triggering event.
		Bukkit.getScheduler().runTaskLater(ChatTab.getThis(), new Runnable(){	public void run(){	setPlayerGridName();}} , 4L);
	}

	// Set names for everyone
	public static void setPlayerGridName() {
		for(Player p:Bukkit.getOnlinePlayers()) setPlayerGridName(p);
	}

	// Set name for one player
	public static void setPlayerGridName(Player p) {
		// This gives TabListener a non-null display name to replace in the outgoing player-info
		// packet.
		p.setPlayerListName("*"+p.getName());
	}

	// Hook into Vault's chat service
	private boolean setupChat() {
		if (Bukkit.getServer().getPluginManager().getPlugin("Vault") == null) return false;
		RegisteredServiceProvider<Chat> rsp = Bukkit.getServer().getServicesManager().getRegistration(Chat.class);
		if (rsp == null) return false;
		chat = rsp.getProvider();
		if(chat != null) return true; else return false;
	}

	// Get Custom name for a player - for alive players
	public static String getPlayerNormalName(Player p) {
		if(chat == null) return p.getName();
		// Placeholders are replaced in order. When the strip flag is set, prefix and suffix lose
		// their colours.
		String ret=ConfigManager.getNormal().replace("*name*",p.getName()).replace("*dname*",p.getDisplayName()).replace("*pre*", getPlayerPre(p,ConfigManager.normalStrip())).replace("*suf*", getPlayerSuf(p,ConfigManager.normalStrip()));
		ret=ChatColor.translateAlternateColorCodes('&', ret);
		// Normal names accept both '&' and '+' as colour markers. Dead names accept only '&'.
		ret=ChatColor.translateAlternateColorCodes('+', ret);
		return ret;
	}

	// Get Custom name for a player - for dead players
	@SuppressWarnings("deprecation")
	public static String getPlayerDeadName(Player p) {
		if(chat == null) return p.getName();
		String ret=ConfigManager.getDead().replace("*name*",p.getName()).replace("*dname*",p.getDisplayName()).replace("*pre*", getPlayerPre(p,ConfigManager.deadStrip())).replace("*suf*", getPlayerSuf(p,ConfigManager.deadStrip()));
		ret=ChatColor.translateAlternateColorCodes('&', ret);
		return ret;
	}

	// Get Custom name for a player - general
	public static String getPlayerGridName(Player p) {
		if(chat == null) return p.getName();
		if (p.isDead()) {
			return getPlayerDeadName(p);
		}
		return getPlayerNormalName(p);
	}

	// Get player prefix in string
	public static String getPlayerPre(Player p,boolean strip) {
		// This needs a non-null chat. All callers check that before calling.
		String ret = ChatColor.translateAlternateColorCodes('&',chat.getPlayerPrefix(p));
		if(strip)ret=ChatColor.stripColor(ret);
		return ret;
	}

	// Get player suffix in string
	public static String getPlayerSuf(Player p,boolean strip){
		String ret = ChatColor.translateAlternateColorCodes('&',chat.getPlayerSuffix(p));
		if(strip)ret=ChatColor.stripColor(ret);
		return ret;
	}
}
