// Stand-in for the Bukkit API: only what LogAll calls, not the real thing.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * Bukkit's Block is an interface; this stub is a class with fixed values.
 */
public class Block {
	private final Material type;
	private final byte data;
	private final Location location;

	public Block(Material type, byte data, Location location) {
		this.type = type;
		this.data = data;
		this.location = location;
	}

	public Material getType() {
		return type;
	}

	public byte getData() {
		return data;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public int getX() {
		return location.getBlockX();
	}

	public int getY() {
		return location.getBlockY();
	}

	public int getZ() {
		return location.getBlockZ();
	}
}
