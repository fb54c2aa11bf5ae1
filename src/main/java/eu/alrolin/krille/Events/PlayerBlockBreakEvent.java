/*
 * Each uncancelled block break adds one to the breaker's broken-block count in the stats file,
 * then redraws every online player's sidebar.
 */
package eu.alrolin.krille.Events;

import eu.alrolin.krille.Information.Stats;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class PlayerBlockBreakEvent implements Listener {

	@EventHandler(ignoreCancelled = true)
	public void BlocksBroken(BlockBreakEvent e) {
		Stats.AddBroken(e.getPlayer());
		ScoreboardManager.Addscoreboard();
	}	
	
}
