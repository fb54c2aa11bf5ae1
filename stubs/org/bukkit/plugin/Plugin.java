// Stand-in for Bukkit's Plugin: a plug-in loaded on the stand-in Server.
package org.bukkit.plugin;

public interface Plugin {
}
