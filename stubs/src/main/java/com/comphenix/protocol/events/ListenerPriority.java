// Stand-in for ProtocolLib's ListenerPriority (stubs/).
package com.comphenix.protocol.events;

public enum ListenerPriority {
	NORMAL
}
