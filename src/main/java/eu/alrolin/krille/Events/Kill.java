/*
 * On a player's death, adds one to that player's death count, then adds one to the killer's kill
 * count only when getKiller returns a player.
 */
package eu.alrolin.krille.Events;

import eu.alrolin.krille.Information.Stats;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Kill implements Listener {

	@EventHandler
	public void KillDeath(PlayerDeathEvent e) {
		
		if(!(e.getEntity() instanceof Player)) return;
		Stats.AddDeath(e.getEntity());
		if(!(e.getEntity().getKiller() instanceof Player)) return;
		Stats.AddKill(e.getEntity().getKiller());

	}
}
