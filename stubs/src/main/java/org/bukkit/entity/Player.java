// Stand-in for the Bukkit API: only what LogAll calls, not the real thing.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.Set;

import org.bukkit.Location;

public class Player extends LivingEntity {
	private final String name;
	private final InetSocketAddress address;
	private final Set<String> permissions;
	private boolean online = true;

	public Player(String name, InetSocketAddress address, Set<String> permissions, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
		this.address = address;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	/** True only for a permission the player was given by that exact name. */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public InetSocketAddress getAddress() {
		return address;
	}

	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}
}
