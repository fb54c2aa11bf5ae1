// Stand-in for Bukkit's BukkitScheduler: repeating tasks that the stand-in Server runs tick by tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final List<Task> tasks = new ArrayList<>();
	private long tick;

	private static class Task {
		Plugin plugin;
		Runnable run;
		long next, period;
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable run, long delay, long period) {
		Task task = new Task();
		task.plugin = plugin;
		task.run = run;
		task.next = tick + delay;
		task.period = period;
		tasks.add(task);
		// The id is the list's size, so ids can repeat after cancelTasks, unlike Bukkit, which
		// gives each task its own id.
		return tasks.size();
	}

	public void cancelTasks(Plugin plugin) {
		tasks.removeIf(task -> task.plugin == plugin);
	}

	public void tick(int count) {
		for (int i = 0; i < count; i++) {
			tick++;
			for (Task task : new ArrayList<>(tasks)) {
				if (task.next <= tick) {
					task.next += task.period;
					task.run.run();
				}
			}
		}
	}
}
