// Stand-in for ProtocolLib's ProtocolLibrary (stubs/).
package com.comphenix.protocol;

public class ProtocolLibrary {
	private static final ProtocolManager manager = new ProtocolManager();

	public static ProtocolManager getProtocolManager() {
		return manager;
	}
}
