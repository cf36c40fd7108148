// Stand-in for the Bukkit API: only what LogAll calls, not the real thing.
package org.bukkit.configuration.file;

import java.util.Map;

/** A loaded configuration, read by dotted paths such as "Config.Logs.Chat". */
public abstract class FileConfiguration {
	private final Map<?, ?> root;

	protected FileConfiguration(Map<?, ?> root) {
		this.root = root;
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map<?, ?> section)) {
				return null;
			}
			value = section.get(key);
		}
		return value;
	}

	/** The value as text, or null where the path holds nothing. */
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/** True only where the path holds the boolean true. */
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}
}
