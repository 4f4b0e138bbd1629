/*
 * ProtocolLib adapter for outgoing player-info packets with the ADD_PLAYER or UPDATE_DISPLAY_NAME
 * action. It looks up the online player of the first entry, renders that player's configured name
 * through ChatWorker.getPlayerGridName, and writes it as a JSON text display name. It then writes
 * back a rebuilt entry list.
 */
package me.crafter.mc.chattab;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.EnumWrappers;
import com.comphenix.protocol.wrappers.PlayerInfoData;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class TabListener extends PacketAdapter{
	public TabListener (AdapterParameteters params) {
		super(params);
	}

	@Override
	public void onPacketSending(PacketEvent event) {
		if(event.getPacketType() == PacketType.Play.Server.PLAYER_INFO) {
			PacketContainer packet = event.getPacket();

			EnumWrappers.PlayerInfoAction act = packet.getPlayerInfoAction().read(0);

			if( act == EnumWrappers.PlayerInfoAction.UPDATE_DISPLAY_NAME || act == EnumWrappers.PlayerInfoAction.ADD_PLAYER) {
				List<PlayerInfoData> infoList =  packet.getPlayerInfoDataLists().read(0);

				List<PlayerInfoData> newList= new ArrayList<PlayerInfoData>();
				// Only the first entry is renamed; the rest keep their own display names.
				PlayerInfoData pid = infoList.get(0);
				// Returning without touching the packet sends it unchanged.
				if(pid.getDisplayName()==null) return;
				Player p = Bukkit.getPlayerExact(pid.getProfile().getName());
				// Entries without an online player (e.g. NPCs) are left untouched
				if(p==null) return;
				String pname=ChatWorker.getPlayerGridName(p);
				// Backslashes are escaped before quotes so the backslashes added for quotes are
				// not doubled; a"b becomes a\"b inside the JSON string.
				pname=pname.replace("\\","\\\\").replace("\"","\\\"");
				pid.getDisplayName().setJson( "{\"text\":\""+pname+"\"}");
				// Entry 0's display-name object was changed in place above, so copying each entry
				// carries the new name into the rebuilt list.
				for(int i=0;i<infoList.size();i++){
					pid = infoList.get(i);
					newList.add(new PlayerInfoData(pid.getProfile(),pid.getPing(), pid.getGameMode(),pid.getDisplayName()));
				}
				packet.getPlayerInfoDataLists().write(0,newList);
				event.setPacket(packet);
				return ;
			}
		}

	}
}
