/*
 * Formats the built-in values the scoreboard text uses: used JVM memory, local clock time, block
 * coordinates, a flying flag and a ten-heart health bar. Each helper computes its string fresh on
 * every call from the runtime or the given player.
 */
package eu.alrolin.krille.Information;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class PlaceHolders {

	static Plugin plugin;
	
	public static String GetRAM() {
		
		Runtime runtime = Runtime.getRuntime();

		int mb = 1024*1024;
		// Used memory is total heap minus free, integer-divided to whole mebibytes: 300,000,000
		// bytes used gives 286MB.
		return ((runtime.totalMemory() - runtime.freeMemory()) / mb) + "MB";
		
	}
	
	public static String GetTime() {
		//HH converts hour in 24 hours format (0-23)
		DateFormat dateFormat = new SimpleDateFormat("HH:mm");
		return dateFormat.format(new Date());

		
	}
	
	public static String GetLoc(Player player) {
		
		// Block coordinates are joined with no separator before each axis label, giving text such
		// as X: 10Y: 64Z: -5.
		return "X: " + player.getLocation().getBlockX() + "Y: " + player.getLocation().getBlockY() + "Z: " + player.getLocation().getBlockZ();
		
	}
	
	public static String isFlying(Player p) {
		
		if(p.isFlying()) {
			
			return "yes";
			
		}else {
			
			return "no";
			
		}
		
	}
	
	public static String GetHealth2(Player player) {
		
		// Each heart stands for two health points, with red hearts first and grey after: 7.5
		// health falls in the above-6 band and gives four red and six grey hearts, and zero health
		// still shows one red heart.
		double Health = player.getHealth();
		
		if(Health > 18) {
			
			return "§c❤❤❤❤❤❤❤❤❤❤";
			
		}else if(Health > 16) {
			
			return "§c❤❤❤❤❤❤❤❤❤§7❤";
			
		}else if(Health > 14) {
			
			return "§c❤❤❤❤❤❤❤❤§7❤❤";
			
		}else if(Health > 12) {
			
			return "§c❤❤❤❤❤❤❤§7❤❤❤";
			
		}else if(Health > 10) {
			
			return "§c❤❤❤❤❤❤§7❤❤❤❤";
			
		}else if(Health > 8) {
			
			return "§c❤❤❤❤❤§7❤❤❤❤❤";	
			
		}else if(Health > 6) {
			
			return "§c❤❤❤❤§7❤❤❤❤❤❤";
			
		}else if(Health > 4) {
			
			return "§c❤❤❤§7❤❤❤❤❤❤❤";
			
		}else if(Health > 2) {
			
			return "§c❤❤§7❤❤❤❤❤❤❤❤";
			
		}else if(Health <= 2) {
			
			return "§c❤§7❤❤❤❤❤❤❤❤❤";
			
		}else {
			
			return null;
			
		}
		
	}
	
	public static String GetMaxRAM() {
		
		int mb = 1024*1024;
		// Reports the heap ceiling the JVM may grow to, using the same whole-MB division as
		// GetRAM.
		return (Runtime.getRuntime().maxMemory() / mb) + "MB";
		
	}
	
	
}
