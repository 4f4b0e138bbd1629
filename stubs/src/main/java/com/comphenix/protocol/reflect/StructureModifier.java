// Stand-in for ProtocolLib's StructureModifier (stubs/): the fields of one type in a packet, by index.
package com.comphenix.protocol.reflect;

import java.util.HashMap;
import java.util.Map;

public class StructureModifier<T> {
	private final Map<Integer, T> fields = new HashMap<Integer, T>();

	public T read(int index) {
		return fields.get(index);
	}
	public StructureModifier<T> write(int index, T value) {
		fields.put(index, value);
		return this;
	}
}
