// Stand-in for CraftBukkit's CraftPlayer (stubs/): the player's screen (messages, tab list, header
// and footer) and a handle whose public int field ping the plugins read by reflection.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.EnumWrappers.NativeGameMode;
import com.comphenix.protocol.wrappers.EnumWrappers.PlayerInfoAction;
import com.comphenix.protocol.wrappers.PlayerInfoData;
import com.comphenix.protocol.wrappers.WrappedChatComponent;
import com.comphenix.protocol.wrappers.WrappedGameProfile;

public class CraftPlayer extends Player {
	public static class EntityPlayer {
		public int ping;
	}

	private final EntityPlayer handle = new EntityPlayer();
	public final List<String> messages = new ArrayList<String>();
	/** Tab list: each player's name and the text shown for it. */
	public final Map<String, String> tab = new LinkedHashMap<String, String>();
	public String header = "", footer = "";

	public CraftPlayer(String name, int ping) {
		super(name);
		handle.ping = ping;
	}
	public EntityPlayer getHandle() {
		return handle;
	}
	@Override
	public void sendMessage(String message) {
		CraftServer.out.println("[" + getName() + "] " + message);
		messages.add(message);
	}
	@Override
	public void setPlayerListName(String name) {
		listName = name;
		for (Player to : Bukkit.getOnlinePlayers()) sendInfo(to, PlayerInfoAction.UPDATE_DISPLAY_NAME, Collections.singletonList(this));
	}
	/** Sends a PLAYER_INFO packet with an entry for each player in about, display name their list name. */
	public static void sendInfo(Player to, PlayerInfoAction action, Collection<? extends Player> about) {
		PacketContainer packet = ProtocolLibrary.getProtocolManager().createPacket(PacketType.Play.Server.PLAYER_INFO);
		List<PlayerInfoData> entries = new ArrayList<PlayerInfoData>();
		for (Player p : about) {
			entries.add(new PlayerInfoData(new WrappedGameProfile(p.getName()), ((CraftPlayer) p).handle.ping,
					NativeGameMode.valueOf(p.getGameMode().name()), p.listName == null ? null : WrappedChatComponent.fromText(p.listName)));
		}
		packet.getPlayerInfoAction().write(0, action);
		packet.getPlayerInfoDataLists().write(0, entries);
		ProtocolLibrary.getProtocolManager().sendServerPacket(to, packet);
	}
	/** The client's side: a packet changes the tab list, or its header and footer. */
	public void show(PacketContainer packet) {
		if (packet.getType() == PacketType.Play.Server.PLAYER_LIST_HEADER_FOOTER) {
			header = packet.getChatComponents().read(0).getText();
			footer = packet.getChatComponents().read(1).getText();
			return;
		}
		PlayerInfoAction action = packet.getPlayerInfoAction().read(0);
		for (PlayerInfoData entry : packet.getPlayerInfoDataLists().read(0)) {
			String name = entry.getProfile().getName();
			if (action == PlayerInfoAction.REMOVE_PLAYER) tab.remove(name);
			else tab.put(name, entry.getDisplayName() == null ? name : entry.getDisplayName().getText());
		}
	}
}
