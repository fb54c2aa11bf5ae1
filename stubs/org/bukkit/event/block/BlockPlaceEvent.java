// Stand-in for Bukkit's BlockPlaceEvent: a player places a block.
package org.bukkit.event.block;

import org.bukkit.entity.Player;

public class BlockPlaceEvent {

	private final Player player;

	public BlockPlaceEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
