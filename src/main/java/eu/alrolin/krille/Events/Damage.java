/*
 * Redraws every online player's sidebar whenever a non-player entity takes damage; damage dealt to
 * a player triggers no redraw.
 */
package eu.alrolin.krille.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class Damage implements Listener {

	
	@EventHandler (priority = EventPriority.NORMAL)
	public void dmg(EntityDamageEvent event) {
			if(!(event.getEntity() instanceof Player)) {
				ScoreboardManager.Addscoreboard();
			}
			
		}
	
}
