// Stand-in for the Bukkit API: only what LogAll calls, not the real thing.
package org.bukkit.event;

/** An event that a handler can cancel, so that what it stands for does not happen. */
public interface Cancellable {
	boolean isCancelled();

	void setCancelled(boolean cancel);
}
