/*
 * Each uncancelled block placement adds one to the placer's placed-block count in the stats file,
 * then redraws every online player's sidebar.
 */
package eu.alrolin.krille.Events;

import eu.alrolin.krille.Information.Stats;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class PlayerBlockPlaceEvent implements Listener {

	@EventHandler(ignoreCancelled = true)
	public void BlocksPlaced(BlockPlaceEvent e) {
		Stats.AddPlaced(e.getPlayer());
		ScoreboardManager.Addscoreboard();
		}
	
}
