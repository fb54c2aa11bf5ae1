// Stand-in for Bukkit's CommandSender: whoever can be sent a message, a player or the console.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	/** The console, as an operator, has every permission. */
	default boolean hasPermission(String permission) {
		return true;
	}
}
