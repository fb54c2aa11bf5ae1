/*
 * On each join, redraws every online player's sidebar, then warns a joining player who holds the
 * reload permission when the fetched latest-release text does not contain this plugin's version.
 */
package eu.alrolin.krille.Events;

import eu.alrolin.krille.Information.Web;
import eu.alrolin.krille.scoreboard.Main;

import java.io.IOException;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class OnJoin implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		ScoreboardManager.Addscoreboard();
		if(e.getPlayer().hasPermission("Spigotboard.reload")) {
		try {
			// A failed fetch throws IOException, which is swallowed, so the player simply gets no
			// notice.
			if(!Web.GetLatestRelease().contains(Main.instance.getDescription().getVersion())) {
				e.getPlayer().sendMessage("§f[§9Spigot§6Board§f] §7There is a new version available for SpigotBoard, download it at https://www.spigotmc.org/resources/spigotboard.20019/");
			}
		} catch (IOException e1) {

		}
		}
	}
	
}
