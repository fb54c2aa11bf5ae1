/*
 * Plugin entry point that wires the scoreboard plugin into the server. onEnable stores the static
 * instance, registers the event listeners, starts a once-per-second task that calls
 * ScoreboardManager.Addscoreboard, writes the default config and Stats.yml, then records whether
 * Vault and PlaceholderAPI are installed. Vault's economy and permission providers are looked up
 * only when Vault was found. onCommand serves the /spigotboard help, reload, version and author
 * replies. The static fields are public shared state.
 */
package eu.alrolin.krille.scoreboard;

import eu.alrolin.krille.Events.Damage;
import eu.alrolin.krille.Events.Kill;
import eu.alrolin.krille.Events.OnJoin;
import eu.alrolin.krille.Events.PlayerBlockBreakEvent;
import eu.alrolin.krille.Events.PlayerBlockPlaceEvent;
import eu.alrolin.krille.Events.ScoreboardManager;
import eu.alrolin.krille.Information.Web;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.mcstats.Metrics;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Set first in onEnable, so it is null before the plugin is enabled.
	 */
	public static Main instance;
	/**
	 * The § sequences are Minecraft colour codes prepended to console and chat messages.
	 */
	static String prefix = "§f[§9Spigot§6Board§f] ";
	public static ArrayList<Player> hide = new ArrayList<>();
	public static Economy economy = null;
	public static Permission permission = null;
	/**
	 * Flag holding 1 when the plugin is present and 0 when it is missing. It starts at 1 and is
	 * lowered only in onEnable.
	 */
	public static int Vault = 1;
	public static int PlaceholderAPI = 1;

	public void onEnable() {


		instance = this;

		try {
			// An IOException from this call is ignored, so enabling continues regardless.
			new TheIndrautils().sendData();
		} catch (IOException ignored) {}
		Bukkit.getServer().getPluginManager().registerEvents(this, this);

		// Scheduled before the config is loaded, but the first run waits 20 ticks, and onEnable
		// finishes before that.
		Scheduler();
		RegisterEvents();
		loadConfiguration();
		// Runs after loadConfiguration, whose saveDefaultConfig leaves the data folder in place
		// for createNewFile.
		CreateStatsyml();


		getServer().getConsoleSender().sendMessage(
				prefix + ChatColor.YELLOW + "Version " + getDescription().getVersion() + " " + "Has been enabled!");
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			getServer().getConsoleSender().sendMessage(
					prefix + ChatColor.RED + "Vault is not found, Disabling Group/Balance support!");
			Vault = 0;
		}

		if (getServer().getPluginManager().getPlugin("PlaceholderAPI") == null) {
			getServer().getConsoleSender().sendMessage(
					prefix + ChatColor.RED + "PlaceholderAPI Not found, Disabling support for placeholderapi");
			PlaceholderAPI = 0;
		}
		try {
			new Metrics(this).start();
		} catch (IOException ignored) {
		}
		// Without Vault, economy and permission stay null.
		if (Vault == 1) {
			setupEconomy();
			setupPermissions();
		}
	}

	public void onDisable() {
		// Stops the repeating scoreboard task along with any other task this plugin scheduled.
		getServer().getScheduler().cancelTasks(this);
	}

	public void RegisterEvents() {

		getServer().getPluginManager().registerEvents(new PlayerBlockBreakEvent(), this);
		getServer().getPluginManager().registerEvents(new PlayerBlockPlaceEvent(), this);
		getServer().getPluginManager().registerEvents(new OnJoin(), this);
		getServer().getPluginManager().registerEvents(new Kill(), this);
		getServer().getPluginManager().registerEvents(new Damage(), this);
		getServer().getPluginManager().registerEvents(new CustomCommand(), this);
	}

	public void loadConfiguration() {
		// Merges defaults from the bundled config.yml into the loaded config. saveDefaultConfig
		// writes the file only if it does not exist yet.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();

	}

	public void Scheduler() {
		// The delay and period are both 20 ticks, which is one second at the normal 20 ticks per
		// second.
		getServer().getScheduler().scheduleSyncRepeatingTask(this, () -> ScoreboardManager.Addscoreboard(), 20, 20);
	}

	/**
	 * Always returns true, so Bukkit never prints the command's usage text, even for an unmatched
	 * label.
	 */
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
		if (label.equalsIgnoreCase("SpigotBoard")) {
			if (args.length == 0) {
				p.sendMessage("§7§m----------------------");
				p.sendMessage("§9Spigot§6Board §eCommands:");
				p.sendMessage("§7§m----------------------");

				p.sendMessage("§f- §7/spigotboard reload");
				p.sendMessage("§f- §7/spigotboard version");
				p.sendMessage("§f- §7/spigotboard author");
				p.sendMessage("§f- §7/spigotboard lagg");
			} else if (args[0].equalsIgnoreCase("reload")) {
				// Only reload is permission-gated. Version and author answer any sender.
				if (p.hasPermission("Spigotboard.reload")) {
					instance.reloadConfig();
					p.sendMessage(prefix + "§7The §aConfig §7has been reloaded succesfully.");
				} else {
					p.sendMessage(prefix + "§cYour not allowed to reload the config!");
				}
			} else if (args[0].equalsIgnoreCase("version")) {
				p.sendMessage(prefix + "§7Your current version is §a" + instance.getDescription().getVersion());
				p.sendMessage(prefix
						+ "§7Checking latest release please wait...");
				Web.SendLatestRelease(p);
			} else if (args[0].equalsIgnoreCase("author")) {
				p.sendMessage(prefix + "§7Why do u care about the developers?");
				p.sendMessage(prefix + "§7The developers are §9DevOne & DevTwo");
			} else {
				p.sendMessage(prefix + "§cSubcommand not found, Type '/spigotboard' for a list of command");
			}

		}
		return true;
	}

	/**
	 * Creates Stats.yml only when it is missing, so an existing stats file is never overwritten.
	 */
	public void CreateStatsyml() {
		File file = new File(getDataFolder(), "Stats.yml");
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {

				getServer().getConsoleSender().sendMessage("§c*** (Start) §9Spigot§6Board §cError ***");
				e.printStackTrace();
				getServer().getConsoleSender().sendMessage("§c*** (End) §9Spigot§6Board §cError ***");
			}
			// Runs even if createNewFile failed. The freshly loaded file is empty, so the saved
			// result holds only the Info key.
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			cfg.set("Info",
					"In this file Spigotboard stores the stats of players, Change nothing if you dont know what your doing!");
			try {
				cfg.save(file);
			} catch (IOException e) {
				getServer().getConsoleSender().sendMessage("§c*** (Start) §9Spigot§6Board §cError ***");
				e.printStackTrace();
				getServer().getConsoleSender().sendMessage("§c*** (End) §9Spigot§6Board §cError ***");
			}
		}
	}

	private boolean setupEconomy() {
		RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager()
				.getRegistration(net.milkbowl.vault.economy.Economy.class);
		if (economyProvider != null) {
			// When no economy provider is registered, economy keeps its previous value, which is
			// null on first enable.
			economy = economyProvider.getProvider();
		}

		return (economy != null);
	}

	private boolean setupPermissions() {
		RegisteredServiceProvider<net.milkbowl.vault.permission.Permission> permissionProvider = getServer()
				.getServicesManager().getRegistration(net.milkbowl.vault.permission.Permission.class);
		if (permissionProvider != null) {
			// When no permission provider is registered, permission keeps its previous value,
			// which is null on first enable.
			permission = permissionProvider.getProvider();
		}
		return (permission != null);
	}

}
