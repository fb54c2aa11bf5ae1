package eu.alrolin.krille.scoreboard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

/** Its own class, so a fresh JVM: Main's Vault and PlaceholderAPI flags only go down. */
class VaultTest {

	@Test
	void vaultAndPlaceholderApiFillTheirPlaceholders() throws Exception {
		// Vault makes the server register the economy and permission services; the plug-in names
		// must match exactly.
		Server server = JobsTest.start("text:\n- '{Group} {Money} %player_name%'\n", "Vault", "PlaceholderAPI");
		// Only the enable line, with no missing-Vault or missing-PlaceholderAPI warning.
		assertEquals(1, server.out.size());
		JobsTest.run(server, "join bob", "group bob admin", "money bob 12.5", "tick 20");
		assertEquals(Arrays.asList("§9Spigot§6Board", "admin 12.5 bob"), server.console("board bob"));
	}
}
