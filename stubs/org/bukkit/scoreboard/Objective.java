// Stand-in for Bukkit's Objective: a titled set of scored lines.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {

	private final Scoreboard board;
	/**
	 * Starts null here, whereas in Bukkit a new objective's display name starts as its name.
	 */
	private String displayName;
	public final Map<String, Score> scores = new LinkedHashMap<>();

	Objective(Scoreboard board) {
		this.board = board;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		board.slots.values().remove(this);
		board.slots.put(slot, this);
	}

	public Score getScore(String entry) {
		return scores.computeIfAbsent(entry, key -> new Score());
	}
}
