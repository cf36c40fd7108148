// Stand-in for the Bukkit API: only what LogAll calls, not the real thing.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	private YamlConfiguration(Map<?, ?> root) {
		super(root);
	}

	/** Parses the YAML file; one that cannot be read gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			Map<?, ?> root = new Yaml().load(reader);
			return new YamlConfiguration(root == null ? Map.of() : root);
		} catch (IOException e) {
			System.err.println("Cannot load " + file + ": " + e);
			return new YamlConfiguration(Map.of());
		}
	}
}
