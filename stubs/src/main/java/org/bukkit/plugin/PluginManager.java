// Stand-in for the Bukkit API: only what LogAll calls, not the real thing.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	/** A listener's @EventHandler method, with the event type it takes and its annotation, read once. */
	private record Handler(Listener listener, Method method, Class<?> eventType, EventHandler annotation) {
	}

	private final List<Handler> handlers = new ArrayList<>();

	/**
	 * Subscribes each @EventHandler method of the listener that takes one Event, and keeps all
	 * handlers in priority order, each priority in registration order.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				handlers.add(new Handler(listener, method, method.getParameterTypes()[0], method.getAnnotation(EventHandler.class)));
			}
		}
		handlers.sort(Comparator.comparing(handler -> handler.annotation().priority()));
	}

	/**
	 * Calls every handler whose parameter type accepts the event, so a handler of EntityDeathEvent
	 * also receives a PlayerDeathEvent, in the order kept by registerEvents; one that ignores
	 * cancelled events is skipped once the event is cancelled. What a handler throws is printed, and
	 * the others still run.
	 */
	public void callEvent(Event event) {
		for (Handler handler : handlers) {
			if (handler.eventType().isInstance(event)
					&& !(handler.annotation().ignoreCancelled() && event instanceof Cancellable c && c.isCancelled())) {
				try {
					handler.method().invoke(handler.listener(), event);
				} catch (ReflectiveOperationException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
