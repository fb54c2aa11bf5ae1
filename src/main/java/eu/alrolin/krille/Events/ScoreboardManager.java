/*
 * Builds per-player sidebar boards from the config's title and text lines, filling placeholders
 * with live server, player and stats-file values. The no-argument refresh walks all online
 * players: those in Main.hide are skipped, those in a disabled world get an empty board, and the
 * rest get a freshly built sidebar. Main.hide is the shared state here: toggling moves a player in
 * or out of it, and it keeps refreshes from redrawing a hidden player's board, while the
 * empty-board helper leaves it untouched.
 */
package eu.alrolin.krille.Events;

import eu.alrolin.krille.Information.PlaceHolders;
import eu.alrolin.krille.Information.Stats;
import eu.alrolin.krille.scoreboard.Main;

import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardManager {

	/**
	 * Called by the join, block and damage listeners; each call rebuilds every eligible player's
	 * board from scratch rather than updating scores in place.
	 */
	public static void Addscoreboard() {
		
		for (Player p : Bukkit.getOnlinePlayers()) {
			
			// Hidden players are skipped entirely, so moving into a disabled world does not change
			// their board either.
			if(Main.hide.contains(p)) continue;
			// A player in a listed world gets the empty board on every refresh, and sees the
			// sidebar again only at the first refresh after leaving that world.
			if(Main.instance.getConfig().getStringList("disabledWorlds").contains(p.getWorld().getName())) {
				
				DisableScoreboard(p);
				
			}else{
				
			Addscoreboard(p);
			
			}
		}
		
	}
	
	@SuppressWarnings("deprecation")
	public static void Addscoreboard(Player p) {
		
		    // A new board per call means old lines never linger; the player's previous board is
		    // replaced when setScoreboard runs below.
		    Scoreboard board = Bukkit.getServer().getScoreboardManager().getNewScoreboard();
	        Objective o = board.registerNewObjective("Scoreboard", "dummy");
	        o.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("title")));
	        o.setDisplaySlot(DisplaySlot.SIDEBAR);
	        
	        // With the permission and economy hooks off, these tokens are replaced by themselves,
	        // so {Group} and {Money} stay as literal text on the board.
	        String Group = "{Group}";
	        String Money = "{Money}";
	        if(Main.Vault == 1) {
	        Group = Main.permission.getPrimaryGroup(p) + "";
	        Money = Main.economy.getBalance(p) + "";
	        }
	        
    		List<String> Lines = Main.instance.getConfig().getStringList("text");
    		
    		// Scores count down from the list size so the first configured line gets the highest
    		// score and sits at the top: with three lines the scores are 2, 1, 0.
    		int Line = Lines.size();
    		
    		for (String s : Lines) {
    			
    			// "null" is replaced last so absent stats show as 0; this also rewrites any "null"
    			// inside names or other values. {PlayerIP} is the address alone, without the port.
    			String Replaced = s.replace("{Name}", p.getName())
    					.replace("{Displayname}", p.getDisplayName())
    					.replace("{Time}", PlaceHolders.GetTime())
    					.replace("{Online}", Bukkit.getOnlinePlayers().size() + "")
    					.replace("{MaxPlayers}", Bukkit.getMaxPlayers() + "")
    					.replace("{Health}", p.getHealth() + "")
    					.replace("{Coords}", PlaceHolders.GetLoc(p))
    					.replace("{Version}", Main.instance.getDescription().getVersion())
    					.replace("{ServerVersion}", Bukkit.getVersion())
    					.replace("{Group}", Group)
    					.replace("{Money}", Money)
    					.replace("{Health2}", PlaceHolders.GetHealth2(p))
    					.replace("{Port}", Bukkit.getPort() + "")
    					.replace("{RAM}", PlaceHolders.GetRAM())
    					.replace("{Kills}", Stats.GetKills(p))
    					.replace("{Deaths}", Stats.GetDeaths(p))
    					.replace("{BlocksPlaced}", Stats.GetPlaced(p))
    					.replace("{BlocksBroken}", Stats.GetBroken(p))
    					.replace("{PlayerIP}", p.getAddress().getAddress().getHostAddress())
    					.replace("{Plugins}", String.valueOf(Bukkit.getServer().getPluginManager().getPlugins().length))
    					.replace("{Cores}", String.valueOf(Runtime.getRuntime().availableProcessors()))
    					.replace("{IsFlying}", PlaceHolders.isFlying(p))
    					.replace("null", "0");
    			
    			// External placeholders are resolved after the built-in ones, so their output is
    			// never scanned for built-in tokens or the null-to-0 rewrite.
    			if(Main.PlaceholderAPI == 1) {
    			Replaced = PlaceholderAPI.setPlaceholders(p, Replaced);
    			}
    			
    			// The rendered text is the score entry itself, so two lines that render
    			// identically share one entry, which ends up with the later, lower score.
    			o.getScore(ChatColor.translateAlternateColorCodes('&', Replaced)).setScore(--Line);
    			
    		}
    		
	        p.setScoreboard(board);
		
		
		
	}
	
	/**
	 * A hidden player is removed from hide and redrawn at once; otherwise the player gets an empty
	 * board and is added to hide. Each branch sends its message from the config.
	 */
	public static void ToggleScoreboard(Player p) {
		
		if(Main.hide.contains(p)) {
			
			Main.hide.remove(p);
			Addscoreboard(p);
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("messages.unhide")));
	
			
		}else {
			
			// The empty board has only an untitled objective below the name and a cleared sidebar
			// slot, so no sidebar is shown.
			Scoreboard board = Bukkit.getServer().getScoreboardManager().getNewScoreboard();
	        Objective o = board.registerNewObjective("Scoreboard", "dummy");
	        o.setDisplayName(ChatColor.translateAlternateColorCodes('&', ""));
	        o.setDisplaySlot(DisplaySlot.BELOW_NAME);
	        board.clearSlot(DisplaySlot.SIDEBAR);
	        p.setScoreboard(board);
			// Adding to hide after the empty board is set is what stops later refreshes from
			// putting the sidebar back.
			Main.hide.add(p);
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("messages.hide")));
			
		}
		
	}
	
	/**
	 * Same empty board as in ToggleScoreboard, but hide is left unchanged and no message is sent.
	 */
	public static void DisableScoreboard(Player p) {
		
			Scoreboard board = Bukkit.getServer().getScoreboardManager().getNewScoreboard();
	        Objective o = board.registerNewObjective("Scoreboard", "dummy");
	        o.setDisplayName(ChatColor.translateAlternateColorCodes('&', ""));
	        o.setDisplaySlot(DisplaySlot.BELOW_NAME);
	        board.clearSlot(DisplaySlot.SIDEBAR);
	        p.setScoreboard(board);
		
	}
	
}
