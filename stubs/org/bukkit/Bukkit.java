// Stand-in for Bukkit's static entry point: hands on the stand-in Server and its fixed settings.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.players;
	}

	public static int getMaxPlayers() {
		// Fixed here; Bukkit reads the limit from the running server.
		return 20;
	}

	public static String getVersion() {
		return "stand-in server (MC: 1.8.8)";
	}

	public static int getPort() {
		return 25565;
	}
}
