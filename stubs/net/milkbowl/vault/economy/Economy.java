// Stand-in for Vault's Economy service: a balance per player, set from the stand-in Server's console.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Economy {

	public final Map<String, Double> balances = new HashMap<>();

	public double getBalance(Player player) {
		return balances.getOrDefault(player.getName(), 0.0);
	}
}
