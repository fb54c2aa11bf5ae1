// Stand-in for the MCStats service's Metrics: plain stand-in, start() sends nothing.
package org.mcstats;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

public class Metrics {

	public Metrics(Plugin plugin) throws IOException {
	}

	public void start() {
	}
}
