// Stand-in for the Bukkit API: only what LogAll calls, not the real thing.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

	/**
	 * Subscribes each @EventHandler method of the listener that takes one Event, and keeps all
	 * handlers in priority order, each priority in registration order.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				handlers.add(Map.entry(listener, method));
			}
		}
		handlers.sort(Comparator.comparing(handler -> handler.getValue().getAnnotation(EventHandler.class).priority()));
	}

	/**
	 * Calls every handler whose parameter type accepts the event, so a handler of EntityDeathEvent
	 * also receives a PlayerDeathEvent, in the order kept by registerEvents; one that ignores
	 * cancelled events is skipped once the event is cancelled. What a handler throws is printed, and
	 * the others still run.
	 */
	public void callEvent(Event event) {
		for (Map.Entry<Listener, Method> handler : handlers) {
			boolean ignoreCancelled = handler.getValue().getAnnotation(EventHandler.class).ignoreCancelled();
			if (handler.getValue().getParameterTypes()[0].isInstance(event)
					&& !(ignoreCancelled && event instanceof Cancellable c && c.isCancelled())) {
				try {
					handler.getValue().invoke(handler.getKey(), event);
				} catch (ReflectiveOperationException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
