// Stand-in for the Bukkit API: only what LogAll calls, not the real thing.
package org.bukkit.event;

/** The order in which handlers see an event: LOWEST first, MONITOR last, to watch the outcome. */
public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
