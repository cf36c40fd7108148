// Stand-in for the Bukkit API: only what LogAll calls, not the real thing.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** What a plugin's plugin.yml says of it: name, main class, version, and author or authors. */
public class PluginDescriptionFile {
	private final String name;
	private final String main;
	private final String version;
	private final List<String> authors = new ArrayList<>();

	public PluginDescriptionFile(InputStream stream) {
		Map<String, Object> yaml = new Yaml().load(stream);
		name = (String) yaml.get("name");
		main = (String) yaml.get("main");
		version = String.valueOf(yaml.get("version"));
		if (yaml.get("author") != null) {
			authors.add(yaml.get("author").toString());
		}
		if (yaml.get("authors") instanceof List<?> list) {
			list.forEach(author -> authors.add(author.toString()));
		}
	}

	public String getName() {
		return name;
	}

	public String getMain() {
		return main;
	}

	public String getVersion() {
		return version;
	}

	public List<String> getAuthors() {
		return authors;
	}
}
