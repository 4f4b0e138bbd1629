// Stand-in for ProtocolLib's PacketType (stubs/): the two packets the plugins handle.
package com.comphenix.protocol;

public class PacketType {
	public static class Play {
		public static class Server {
			public static final PacketType PLAYER_INFO = new PacketType();
			public static final PacketType PLAYER_LIST_HEADER_FOOTER = new PacketType();
		}
	}
}
