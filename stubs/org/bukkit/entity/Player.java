// Stand-in for Bukkit's Player: an online player as the stand-in Server's console moves it.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends Entity implements CommandSender {

	private final String name;
	private final World world;
	private final InetSocketAddress address;
	private final Set<String> permissions;
	public double health = 20;
	public boolean flying;
	public Location location = new Location(0, 64, 0);
	public Player killer;
	private Scoreboard scoreboard;

	public Player(String name, String world, int port, Set<String> permissions) {
		this.name = name;
		this.permissions = permissions;
		this.world = new World(world);
		this.address = new InetSocketAddress("127.0.0.1", port);
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public double getHealth() {
		return health;
	}

	public Location getLocation() {
		return location;
	}

	public InetSocketAddress getAddress() {
		return address;
	}

	public boolean isFlying() {
		return flying;
	}

	public World getWorld() {
		return world;
	}

	public Player getKiller() {
		return killer;
	}

	@Override
	public void sendMessage(String message) {
		// Printed with a [name] tag to the server's output, not sent to a client as in Bukkit.
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	/**
	 * Only granted names count; Bukkit also applies permission defaults and operator status.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	@Override
	public String toString() {
		return "CraftPlayer{name=" + name + "}";
	}
}
