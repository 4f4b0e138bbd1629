// Stand-in for ProtocolLib's PacketEvent (stubs/): a packet on its way to a player.
package com.comphenix.protocol.events;

import org.bukkit.entity.Player;

import com.comphenix.protocol.PacketType;

public class PacketEvent {
	private final Player player;
	private PacketContainer packet;

	public PacketEvent(Player player, PacketContainer packet) {
		this.player = player;
		this.packet = packet;
	}
	public Player getPlayer() {
		return player;
	}
	public PacketType getPacketType() {
		return packet.getType();
	}
	public PacketContainer getPacket() {
		return packet;
	}
	public void setPacket(PacketContainer packet) {
		this.packet = packet;
	}
}
