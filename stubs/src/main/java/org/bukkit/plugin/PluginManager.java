// Stand-in for Bukkit's PluginManager (stubs/): the loaded plugins by name, and the event handlers,
// called from LOWEST to MONITOR.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
	private final List<Object[]> handlers = new ArrayList<Object[]>();

	public void addPlugin(Plugin plugin) {
		plugins.put(plugin.getName(), plugin);
	}
	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}
	public Collection<Plugin> getPlugins() {
		return plugins.values();
	}
	/** Each handler is kept as { listener, method, its EventHandler }. */
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are scanned and the plugin argument is ignored, where Bukkit also
		// finds a listener's non-public handler methods.
		for (Method m : listener.getClass().getMethods()) {
			EventHandler info = m.getAnnotation(EventHandler.class);
			if (info != null) handlers.add(new Object[] { listener, m, info });
		}
		handlers.sort(Comparator.comparing(h -> ((EventHandler) h[2]).priority()));
	}
	public void callEvent(Event event) {
		for (Object[] h : handlers) {
			Method m = (Method) h[1];
			if (!m.getParameterTypes()[0].isInstance(event) || ((EventHandler) h[2]).ignoreCancelled() && event.isCancelled()) continue;
			try {
				m.invoke(h[0], event);
			} catch (Exception e) {
				(e.getCause() == null ? e : e.getCause()).printStackTrace();
			}
		}
	}
}
