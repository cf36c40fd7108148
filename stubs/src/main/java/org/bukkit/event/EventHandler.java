// Stand-in for the Bukkit API: only what LogAll calls, not the real thing.
package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a listener method of one Event parameter that receives that kind of event. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {
	EventPriority priority() default EventPriority.NORMAL;

	/** True to skip an event that an earlier handler has cancelled. */
	boolean ignoreCancelled() default false;
}
