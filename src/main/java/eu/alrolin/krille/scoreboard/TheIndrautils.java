package eu.alrolin.krille.scoreboard;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

import org.bukkit.Bukkit;

public class TheIndrautils {

	/**
	 * Sends the plugin's version and the server's version and port to the config's dataUrl; a
	 * blank dataUrl fails as a malformed URL, so nothing is sent.
	 */
	public void sendData() throws IOException {
		
		// Bukkit.getVersion holds spaces and parentheses, so it is encoded; the int port needs no
		// encoding.
		String query = "?plugin=" + URLEncoder.encode(Main.instance.getDescription().getVersion(), "UTF-8")
				+ "&server=" + URLEncoder.encode(Bukkit.getVersion(), "UTF-8")
				+ "&port=" + Bukkit.getPort();
		try (InputStream in = new URL(Main.instance.getConfig().getString("dataUrl") + query).openStream()) {
			// The reply is ignored; reading it to the end completes the request before the stream
			// closes.
			while (in.read() != -1) {
			}
		}
		
	}
	
}
