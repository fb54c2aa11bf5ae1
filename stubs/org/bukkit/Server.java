// Stand-in for the Minecraft server that hosts the plug-in: no game, only what the plug-in's code calls,
// driven by console lines (see the README) that do what players would do.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Bukkit's Server is an interface that server software implements; this one is a class that
 * enables the plug-in itself and takes console lines where Bukkit has players.
 */
public class Server {

	final List<Player> players = new ArrayList<>();
	/** Every line printed, kept for tests. */
	public final List<String> out = new ArrayList<>();
	/** Permissions by player name, kept while the player is offline too. */
	private final Map<String, Set<String>> permissions = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ServicesManager servicesManager = new ServicesManager();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final CommandSender console = this::print;
	private final Economy economy = new Economy();
	private final Permission permission = new Permission();
	private final FileConfiguration pluginYml = YamlConfiguration.loadConfiguration(
			new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8));
	private final JavaPlugin plugin;
	private boolean stopped;

	/** Starts with the named other plug-ins present and enables the plug-in of plugin.yml. */
	public Server(String... otherPlugins) throws ReflectiveOperationException {
		// Each new Server replaces the static one, whereas Bukkit.setServer refuses to set the
		// server twice.
		Bukkit.server = this;
		for (String name : otherPlugins) {
			pluginManager.plugins.put(name, new Plugin() {});
		}
		if (pluginManager.getPlugin("Vault") != null) {
			servicesManager.register(Economy.class, economy);
			servicesManager.register(Permission.class, permission);
		}
		plugin = (JavaPlugin) Class.forName(pluginYml.getString("main")).getDeclaredConstructor().newInstance();
		pluginManager.plugins.put(plugin.getDescription().getName(), plugin);
		// onEnable runs with no onLoad before it, unlike Bukkit, which loads each plug-in before
		// enabling it.
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; !server.stopped && (line = in.readLine()) != null;) {
			try {
				server.console(line);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		if (!server.stopped) {
			server.console("stop");
		}
	}

	/** Runs one console line and returns the lines it printed. */
	public List<String> console(String line) {
		int start = out.size();
		String[] a = line.trim().split(" +");
		Player p = a.length > 1 ? player(a[1]) : null;
		switch (a[0]) {
		case "join":
			p = new Player(a[1], a.length > 2 ? a[2] : "world", 50000 + players.size(), permissions(a[1]));
			players.add(p);
			pluginManager.callEvent(new PlayerJoinEvent(p));
			break;
		case "perm":
			permissions(a[1]).add(a[2]);
			break;
		case "chat":
			chat(p, line.trim().split(" +", 3)[2]);
			break;
		case "break":
			pluginManager.callEvent(new BlockBreakEvent(p));
			break;
		case "place":
			pluginManager.callEvent(new BlockPlaceEvent(p));
			break;
		case "kill":
			p.killer = a.length > 2 ? player(a[2]) : null;
			pluginManager.callEvent(new PlayerDeathEvent(p));
			break;
		case "damage":
			if (p != null) {
				p.health -= Double.parseDouble(a[2]);
			}
			pluginManager.callEvent(new EntityDamageEvent(p != null ? p : new Entity()));
			break;
		case "fly":
			p.flying = !p.flying;
			break;
		case "move":
			p.location = new Location(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
			break;
		case "money":
			economy.balances.put(a[1], Double.parseDouble(a[2]));
			break;
		case "group":
			permission.groups.put(a[1], a[2]);
			break;
		case "tick":
			scheduler.tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
			break;
		case "board":
			Objective sidebar = p.getScoreboard() == null ? null : p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
			if (sidebar != null) {
				print(sidebar.getDisplayName());
				sidebar.scores.entrySet().stream().sorted((x, y) -> y.getValue().getScore() - x.getValue().getScore())
						.forEach(entry -> print(entry.getKey()));
			}
			break;
		case "stop":
			// Only onDisable runs, so listeners stay registered; Bukkit's disable also unregisters
			// them and cancels the plug-in's tasks.
			plugin.onDisable();
			stopped = true;
			break;
		default:
			if (a[0].startsWith("/")) {
				command(console, line.trim());
			} else {
				print("Unknown console line: " + line);
			}
		}
		return new ArrayList<>(out.subList(start, out.size()));
	}

	private Set<String> permissions(String name) {
		return permissions.computeIfAbsent(name, key -> new HashSet<>());
	}

	private Player player(String name) {
		for (Player p : players) {
			if (p.getName().equals(name)) {
				return p;
			}
		}
		return null;
	}

	/** A line starting with "/" is a command: preprocessed, then run as the plugin.yml command it names. */
	private void chat(Player p, String text) {
		if (!text.startsWith("/")) {
			print("<" + p.getName() + "> " + text);
			return;
		}
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(p, text);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			command(p, text);
		}
	}

	/** Runs the plugin.yml command that the text names, for a player or the console. */
	private void command(CommandSender sender, String text) {
		String[] words = text.substring(1).split(" +");
		String usage = pluginYml.getString("commands." + words[0].toLowerCase() + ".usage");
		// A command is found only through a usage entry in plugin.yml and never by alias, whereas
		// Bukkit registers every listed command with its aliases.
		if (usage == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else if (!plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(usage.replace("<command>", words[0]));
		}
	}

	public void print(String line) {
		System.out.println(line);
		out.add(line);
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}
}
