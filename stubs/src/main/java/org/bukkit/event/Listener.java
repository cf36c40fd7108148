// Stand-in for the Bukkit API: only what LogAll calls, not the real thing.
package org.bukkit.event;

/** Marks a class whose @EventHandler methods PluginManager.registerEvents subscribes. */
public interface Listener {
}
