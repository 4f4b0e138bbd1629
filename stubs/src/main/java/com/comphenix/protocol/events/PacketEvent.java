// Stand-in for ProtocolLib's PacketEvent (stubs/): a packet on its way to a player.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

public class PacketEvent {
	private PacketContainer packet;

	public PacketEvent(PacketContainer packet) {
		this.packet = packet;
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
