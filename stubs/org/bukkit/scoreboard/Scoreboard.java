// Stand-in for Bukkit's Scoreboard: objectives by the slot they show in.
package org.bukkit.scoreboard;

import java.util.EnumMap;
import java.util.Map;

public class Scoreboard {

	final Map<DisplaySlot, Objective> slots = new EnumMap<>(DisplaySlot.class);

	public Objective registerNewObjective(String name, String criteria) {
		// Name unchecked; Bukkit rejects duplicates.
		return new Objective(this);
	}

	public void clearSlot(DisplaySlot slot) {
		slots.remove(slot);
	}

	public Objective getObjective(DisplaySlot slot) {
		return slots.get(slot);
	}
}
