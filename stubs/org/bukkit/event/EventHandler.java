// Stand-in for Bukkit's EventHandler: marks a listener method that the stand-in PluginManager calls.
package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {

	EventPriority priority() default EventPriority.NORMAL;

	/** Skip events that another plug-in cancelled; none does on the stand-in server. */
	boolean ignoreCancelled() default false;
}
