// Stand-in for the Bukkit API: only what LogAll calls, not the real thing.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

/** A player's death; handlers of EntityDeathEvent receive it too. */
public class PlayerDeathEvent extends EntityDeathEvent {
	private final String deathMessage;

	public PlayerDeathEvent(Player player, String deathMessage) {
		super(player);
		this.deathMessage = deathMessage;
	}

	public String getDeathMessage() {
		return deathMessage;
	}
}
