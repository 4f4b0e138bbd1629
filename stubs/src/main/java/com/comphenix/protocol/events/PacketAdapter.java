// Stand-in for ProtocolLib's PacketAdapter (stubs/): a listener for outgoing packets of some types.
package com.comphenix.protocol.events;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.Plugin;

import com.comphenix.protocol.PacketType;

public abstract class PacketAdapter {
	public final List<PacketType> types;

	public PacketAdapter(AdapterParameteters params) {
		types = params.types;
	}
	public void onPacketSending(PacketEvent event) {
	}

	public static class AdapterParameteters {
		private List<PacketType> types;

		public AdapterParameteters plugin(Plugin plugin) {
			return this;
		}
		public AdapterParameteters serverSide() {
			return this;
		}
		public AdapterParameteters types(PacketType... types) {
			this.types = Arrays.asList(types);
			return this;
		}
		/**
		 * Ignores the priority, so listeners run in the order added; ProtocolLib orders them by
		 * it.
		 */
		public AdapterParameteters listenerPriority(ListenerPriority priority) {
			return this;
		}
	}
}
