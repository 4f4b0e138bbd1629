// Stand-in for ProtocolLib's PlayerInfoData (stubs/): one entry of a PLAYER_INFO packet.
package com.comphenix.protocol.wrappers;

public class PlayerInfoData {
	private final WrappedGameProfile profile;
	private final int ping;
	private final EnumWrappers.NativeGameMode gameMode;
	private final WrappedChatComponent displayName;

	public PlayerInfoData(WrappedGameProfile profile, int ping, EnumWrappers.NativeGameMode gameMode, WrappedChatComponent displayName) {
		this.profile = profile;
		this.ping = ping;
		this.gameMode = gameMode;
		this.displayName = displayName;
	}
	public WrappedGameProfile getProfile() {
		return profile;
	}
	public int getPing() {
		return ping;
	}
	public EnumWrappers.NativeGameMode getGameMode() {
		return gameMode;
	}
	public WrappedChatComponent getDisplayName() {
		return displayName;
	}
}
