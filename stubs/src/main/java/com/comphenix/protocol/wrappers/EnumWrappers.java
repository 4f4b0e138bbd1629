// Stand-in for ProtocolLib's EnumWrappers (stubs/): the values the plugins and the stand-in server use.
package com.comphenix.protocol.wrappers;

public class EnumWrappers {
	public enum PlayerInfoAction {
		ADD_PLAYER, UPDATE_DISPLAY_NAME, REMOVE_PLAYER
	}

	public enum NativeGameMode {
		SURVIVAL, CREATIVE
	}
}
