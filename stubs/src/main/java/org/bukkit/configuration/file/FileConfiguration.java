// Stand-in for Bukkit's FileConfiguration (stubs/): the top-level keys of a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new HashMap<String, Object>();

	/** An absent file gives an empty configuration. */
	public static FileConfiguration load(File file) {
		FileConfiguration config = new FileConfiguration();
		if (!file.exists()) return config;
		try (InputStream in = new FileInputStream(file)) {
			Map<String, Object> read = new Yaml().load(in);
			if (read != null) config.values.putAll(read);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return config;
	}
	public String getString(String path, String def) {
		// The path is one top-level key, whereas Bukkit reads dotted paths into nested sections.
		Object value = values.get(path);
		return value == null ? def : value.toString();
	}
	public boolean getBoolean(String path, boolean def) {
		Object value = values.get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}
}
