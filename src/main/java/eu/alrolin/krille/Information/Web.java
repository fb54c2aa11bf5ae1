/*
 * Reads the latest release's version from the versionUrl in the plug-in's config and tells it to a
 * command sender. A failed or empty fetch reaches that sender as an error line instead of an
 * exception.
 */
package eu.alrolin.krille.Information;

import eu.alrolin.krille.scoreboard.Main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import org.bukkit.command.CommandSender;

public class Web {

	static String prefix = "§f[§9Spigot§6Board§f] ";

	/**
	 * The first line of the page at the config's versionUrl, trimmed: the latest release's version.
	 */
	public static String GetLatestRelease() throws IOException {
		
		URL url = new URL(Main.instance.getConfig().getString("versionUrl"));
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"))) {
			String line = reader.readLine();
			// An empty reply has no first line. Making it an IOException lets SendLatestRelease
			// report it like a failed connection.
			if (line == null) {
				throw new IOException("Empty reply from " + url);
			}
			return line.trim();
		}
		
	}
	
	public static void SendLatestRelease(CommandSender p) {
		
		try {
			p.sendMessage(prefix + "§7The latest release is §a" + GetLatestRelease());
		} catch (IOException e) {
			p.sendMessage(prefix + "§cThe latest release could not be checked: " + e.getMessage());
		}
		
	}
	
}
