// Stand-in for ProtocolLib's ProtocolManager (stubs/): a packet sent to a player passes every
// listener for its type, then the player's screen takes it as it is then.
package com.comphenix.protocol;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

public class ProtocolManager {
	private final List<PacketAdapter> listeners = new ArrayList<PacketAdapter>();

	public void addPacketListener(PacketAdapter listener) {
		listeners.add(listener);
	}
	public void removePacketListener(PacketAdapter listener) {
		listeners.remove(listener);
	}
	public PacketContainer createPacket(PacketType type) {
		return new PacketContainer(type);
	}
	public void sendServerPacket(Player player, PacketContainer packet) {
		PacketEvent event = new PacketEvent(packet);
		for (PacketAdapter listener : listeners) {
			if (!listener.types.contains(packet.getType())) continue;
			try {
				listener.onPacketSending(event);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		((CraftPlayer) player).show(event.getPacket());
	}
}
