// Stand-in for the Bukkit API: only what LogAll calls, not the real thing.
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity extends Entity {
	private Player killer;

	public LivingEntity(EntityType type, Location location) {
		super(type, location);
	}

	/** The player who killed this entity, or null when no player did. */
	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}
}
