// Stand-in for the Bukkit API: only what LogAll calls, not the real thing.
package org.bukkit.event;

/** Something that happened on the server; PluginManager.callEvent hands it to the listeners. */
public abstract class Event {
}
