// Stand-in for Bukkit's EventPriority: the one priority the plug-in names.
package org.bukkit.event;

public enum EventPriority {
	NORMAL
}
