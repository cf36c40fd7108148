// Stand-in for the Bukkit API: only what LogAll calls, not the real thing.
package org.bukkit;

public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
