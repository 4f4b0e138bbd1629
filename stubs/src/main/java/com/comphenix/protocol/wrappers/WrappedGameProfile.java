// Stand-in for ProtocolLib's WrappedGameProfile (stubs/): a player's name.
package com.comphenix.protocol.wrappers;

public class WrappedGameProfile {
	private final String name;

	public WrappedGameProfile(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
}
