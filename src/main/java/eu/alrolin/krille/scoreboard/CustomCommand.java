/*
 * Cancels a player command and toggles that player's scoreboard when the typed text equals "/"
 * plus the configured ToggleCommand, ignoring case.
 */
package eu.alrolin.krille.scoreboard;

import eu.alrolin.krille.Events.ScoreboardManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CustomCommand implements Listener {

	@EventHandler
	public void command(PlayerCommandPreprocessEvent e) {
		// The whole message must match, so with ToggleCommand "sb" the text "/SB" toggles but "/sb
		// on" passes through.
		if(e.getMessage().toLowerCase().equalsIgnoreCase("/" + Main.instance.getConfig().getString("ToggleCommand").toLowerCase())) {
			e.setCancelled(true);
			ScoreboardManager.ToggleScoreboard(e.getPlayer());
		}
	}

}
