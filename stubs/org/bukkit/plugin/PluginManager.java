// Stand-in for Bukkit's PluginManager: the loaded plug-ins by name, and the listeners that take fired events.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	public final Map<String, Plugin> plugins = new LinkedHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final List<Method> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				listeners.add(listener);
				handlers.add(method);
			}
		}
	}

	/** Calls every registered handler whose parameter accepts the event. */
	public void callEvent(Object event) {
		for (int i = 0; i < handlers.size(); i++) {
			if (handlers.get(i).getParameterTypes()[0].isInstance(event)) {
				try {
					handlers.get(i).invoke(listeners.get(i), event);
				} catch (IllegalAccessException | InvocationTargetException e) {
					// The handler's exception is thrown on, ending dispatch; Bukkit logs it and
					// goes on to the next handler.
					throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e.getCause());
				}
			}
		}
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public Plugin[] getPlugins() {
		return plugins.values().toArray(new Plugin[0]);
	}
}
