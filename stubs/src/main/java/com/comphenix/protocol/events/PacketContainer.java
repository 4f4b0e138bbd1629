// Stand-in for ProtocolLib's PacketContainer (stubs/): the fields of the two packets the plugins handle.
package com.comphenix.protocol.events;

import java.util.List;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.EnumWrappers;
import com.comphenix.protocol.wrappers.PlayerInfoData;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

public class PacketContainer {
	private final PacketType type;
	/**
	 * Fields start empty and hold only what is written, while ProtocolLib's modifiers act on the
	 * packet's real fields.
	 */
	private final StructureModifier<EnumWrappers.PlayerInfoAction> actions = new StructureModifier<EnumWrappers.PlayerInfoAction>();
	private final StructureModifier<List<PlayerInfoData>> lists = new StructureModifier<List<PlayerInfoData>>();
	private final StructureModifier<WrappedChatComponent> components = new StructureModifier<WrappedChatComponent>();

	public PacketContainer(PacketType type) {
		this.type = type;
	}
	public PacketType getType() {
		return type;
	}
	public StructureModifier<EnumWrappers.PlayerInfoAction> getPlayerInfoAction() {
		return actions;
	}
	public StructureModifier<List<PlayerInfoData>> getPlayerInfoDataLists() {
		return lists;
	}
	public StructureModifier<WrappedChatComponent> getChatComponents() {
		return components;
	}
}
