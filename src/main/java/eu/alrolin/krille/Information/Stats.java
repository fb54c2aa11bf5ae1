/*
 * Keeps per-player kill, death and block counters in a YAML stats file, keyed by the player
 * object's string form. Each getter and adder reloads the whole file on every call, so nothing is
 * held in memory between calls. Adders read a count, add one and save the file at once; getters
 * return the stored value as text, so one board build reads the file four times per player.
 */
package eu.alrolin.krille.Information;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Stats implements Listener {

	public static String GetKills(Player player) {

		// The relative path resolves against the server process's working directory.
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(new File("plugins/SpigotBoard", "Stats.yml"));
		// A missing key yields null, which concatenation turns into the text "null"; the board
		// builder then rewrites that to 0.
		return cfg.get(player + ".Kills") + "";
		
	}
	
	public static String GetDeaths(Player player) {
		
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(new File("plugins/SpigotBoard", "Stats.yml"));
		return cfg.get(player + ".Deaths") + "";
		
		
		
	}
	
	public static String GetBroken(Player player) {
		
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(new File("plugins/SpigotBoard", "Stats.yml"));
		return cfg.get(player + ".BlocksBroken") + "";
		
	}
	
	public static String GetPlaced(Player player) {
		
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(new File("plugins/SpigotBoard", "Stats.yml"));
		return cfg.get(player + ".BlocksPlaced") + "";
		
	}
	
	public static void AddKill(Player player) {
		
		File file = new File("plugins/SpigotBoard", "Stats.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// getInt returns 0 for a missing key, so a player's first kill is stored as 1.
		int Kills = cfg.getInt(player + ".Kills");
		cfg.set(player + ".Kills", ++Kills);
		
		try {
			// A failed save is reported on the console between start and end banner lines, and the
			// incremented count is not kept anywhere else.
			cfg.save(file);
		} catch (IOException e) {
			Bukkit.getServer().getConsoleSender().sendMessage("ï¿½c*** (Start) ï¿½9Spigotï¿½6Board ï¿½cError ***");
			e.printStackTrace();
			Bukkit.getServer().getConsoleSender().sendMessage("ï¿½c*** (End) ï¿½9Spigotï¿½6Board ï¿½cError ***");
		}
		
	}
	
	public static void AddDeath(Player player) {
		
		File file = new File("plugins/SpigotBoard", "Stats.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Same read, increment and save steps as AddKill, under the Deaths key.
		int Died = cfg.getInt(player + ".Deaths");
		cfg.set(player + ".Deaths", ++Died);
		
		try {
			cfg.save(file);
		} catch (IOException e) {
			Bukkit.getServer().getConsoleSender().sendMessage("ï¿½c*** (Start) ï¿½9Spigotï¿½6Board ï¿½cError ***");
			e.printStackTrace();
			Bukkit.getServer().getConsoleSender().sendMessage("ï¿½c*** (End) ï¿½9Spigotï¿½6Board ï¿½cError ***");
		}
		
	}
	
	public static void AddBroken(Player player) {
		
		File file = new File("plugins/SpigotBoard", "Stats.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Same read, increment and save steps as AddKill, under the BlocksBroken key.
		int Broken = cfg.getInt(player + ".BlocksBroken");
		cfg.set(player + ".BlocksBroken", ++Broken);
		
		try {
			cfg.save(file);
		} catch (IOException e) {
			Bukkit.getServer().getConsoleSender().sendMessage("ï¿½c*** (Start) ï¿½9Spigotï¿½6Board ï¿½cError ***");
			e.printStackTrace();
			Bukkit.getServer().getConsoleSender().sendMessage("ï¿½c*** (End) ï¿½9Spigotï¿½6Board ï¿½cError ***");
		}
		
	}
	
	public static void AddPlaced(Player player) {
		
		File file = new File("plugins/SpigotBoard", "Stats.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Same read, increment and save steps as AddKill, under the BlocksPlaced key.
		int Placed = cfg.getInt(player + ".BlocksPlaced");
		cfg.set(player + ".BlocksPlaced", ++Placed);
		
		try {
			cfg.save(file);
		} catch (IOException e) {
			Bukkit.getServer().getConsoleSender().sendMessage("ï¿½c*** (Start) ï¿½9Spigotï¿½6Board ï¿½cError ***");
			e.printStackTrace();
			Bukkit.getServer().getConsoleSender().sendMessage("ï¿½c*** (End) ï¿½9Spigotï¿½6Board ï¿½cError ***");
		}
		
	}
	
}
