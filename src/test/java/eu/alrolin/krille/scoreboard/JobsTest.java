/*
 * Runs the plug-in end to end on Server. start wipes the files under DATA and builds a Server,
 * whose constructor enables the plug-in. Each test then feeds console lines and checks what they
 * print, what "board" shows of the sidebar, or what Stats.yml holds. Time moves only on "tick"
 * lines, so the sidebar changes only after enough ticks. The nested Web serves the release and
 * takes usage-data queries on a local port, which its config() writes into config.yml.
 */
package eu.alrolin.krille.scoreboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/** The plug-in's jobs, driven through the stand-in server's console; runs in target/. */
class JobsTest {

	static final String PREFIX = "§f[§9Spigot§6Board§f] ";
	static final File DATA = new File("plugins/SpigotBoard");

	/** Starts a server on a fresh data folder, holding the given config.yml when not null. */
	static Server start(String config, String... plugins) throws Exception {
		// Deleted before the Server exists, because enabling reads both files and keeps counts
		// already in Stats.yml, as the first test shows; a file that is not there does no harm.
		new File(DATA, "Stats.yml").delete();
		new File(DATA, "config.yml").delete();
		if (config != null) {
			writeConfig(config);
		}
		return new Server(plugins);
	}

	static void writeConfig(String config) throws Exception {
		DATA.mkdirs();
		Files.write(new File(DATA, "config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
	}

	static List<String> run(Server server, String... lines) {
		List<String> out = new ArrayList<>();
		for (String line : lines) {
			out.addAll(server.console(line));
		}
		return out;
	}

	/**
	 * Reads the file anew each call, so it sees only what the plug-in has saved; a missing file
	 * gives getInt 0.
	 */
	static FileConfiguration stats() {
		return YamlConfiguration.loadConfiguration(new File(DATA, "Stats.yml"));
	}

	/**
	 * Ten NUL chars become ten hearts. health(9) gives §c, nine hearts, §7, one heart, while
	 * health(10) gives ten hearts and no §7 part.
	 */
	static String health(int red) {
		String hearts = new String(new char[10]).replace("\0", "❤");
		return "§7Health: §c" + hearts.substring(10 - red) + (red < 10 ? "§7" + hearts.substring(red) : "");
	}

	@Test
	void enableWritesConfigAndStatsAndKeepsExistingCounts() throws Exception {
		Server server = start(null);
		assertEquals(Arrays.asList(PREFIX + "§eVersion 1.0.7 Has been enabled!",
				PREFIX + "§cVault is not found, Disabling Group/Balance support!",
				PREFIX + "§cPlaceholderAPI Not found, Disabling support for placeholderapi"), server.out);
		assertTrue(new File(DATA, "config.yml").exists());
		assertTrue(stats().getString("Info").startsWith("In this file Spigotboard stores the stats of players"));
		run(server, "join bob", "break bob");
		// A second Server built without start keeps both files, so bob's count read back shows
		// that enabling again did not reset Stats.yml.
		new Server();
		assertEquals(1, stats().getInt("CraftPlayer{name=bob}.BlocksBroken"));
	}

	@Test
	void sidebarRefreshesEveryTwentyTicksFirstLineOnTop() throws Exception {
		Server server = start(null);
		run(server, "join bob", "join nat world_nether", "damage bob 2", "tick 19");
		// After 19 ticks the sidebar still shows full health; the 20th tick below brings the
		// refresh that shows the 2 damage, 18 health as nine red hearts.
		assertTrue(server.console("board bob").contains(health(10)));
		server.console("tick");
		// Lines come top first as Server's board sorts by descending score; without Vault, {Group}
		// and {Money} stay as typed.
		assertEquals(Arrays.asList("§9Spigot§6Board", "§7Name: §fbob", "§7Online: §f2/20", health(9),
				"§7Kills: §f0 §7Deaths: §f0", "§7Broken: §f0 §7Placed: §f0", "§7Group: §f{Group} §7Money: §f{Money}"),
				server.console("board bob"));
		assertEquals(Collections.emptyList(), server.console("board nat"));
	}

	@Test
	void health2ShowsOneRedHeartPerTwoHealthRoundedUp() throws Exception {
		Server server = start(null);
		server.console("join bob");
		// Damage adds up: health goes 20, 18, 12, 2 and red hearts 10, 9, 6, 1, half the health
		// rounded up, each after a 20-tick wait.
		int[][] damageAndRed = { { 0, 10 }, { 2, 9 }, { 6, 6 }, { 10, 1 } };
		for (int[] c : damageAndRed) {
			run(server, "damage bob " + c[0], "tick 20");
			assertTrue(server.console("board bob").contains(health(c[1])), "red hearts " + c[1]);
		}
	}

	@Test
	void toggleHidesAndShowsTheSidebarAndConsumesTheCommand() throws Exception {
		Server server = start(null);
		server.console("join bob");
		assertEquals(Arrays.asList("[bob] §7The scoreboard is now hidden."), server.console("chat bob /sb"));
		assertEquals(Collections.emptyList(), run(server, "tick 20", "board bob"));
		assertEquals(Arrays.asList("[bob] §7The scoreboard is shown again."), server.console("chat bob /SB"));
		assertEquals("§9Spigot§6Board", server.console("board bob").get(0));
	}

	@Test
	void commandListsReloadsNamesAuthorsAndRejectsUnknown() throws Exception {
		Server server = start(null);
		server.console("join bob");
		List<String> list = server.console("chat bob /spigotboard");
		assertEquals(Arrays.asList("[bob] §9Spigot§6Board §eCommands:", "[bob] §f- §7/spigotboard lagg"),
				Arrays.asList(list.get(1), list.get(6)));
		assertEquals(7, list.size());
		assertEquals(Arrays.asList("[bob] " + PREFIX + "§cYour not allowed to reload the config!"),
				server.console("chat bob /spigotboard reload"));
		// The new config is on disk before the reload, and its title shows only after the next
		// 20-tick refresh.
		writeConfig("title: Reloaded\n");
		assertEquals(Arrays.asList("[bob] " + PREFIX + "§7The §aConfig §7has been reloaded succesfully."),
				run(server, "perm bob Spigotboard.reload", "chat bob /spigotboard reload"));
		assertEquals("Reloaded", run(server, "tick 20", "board bob").get(0));
		assertEquals("[bob] " + PREFIX + "§7The developers are §9DevOne & DevTwo",
				server.console("chat bob /SpigotBoard author").get(1));
		assertEquals("[bob] " + PREFIX + "§cSubcommand not found, Type '/spigotboard' for a list of command",
				server.console("chat bob /spigotboard lagg").get(0));
		// The console gets the same lines without the [bob] tag that Player.sendMessage adds.
		assertEquals(Arrays.asList(PREFIX + "§7Why do u care about the developers?",
				PREFIX + "§7The developers are §9DevOne & DevTwo"), server.console("/spigotboard author"));
	}

	@Test
	void statsCountBreaksPlacesDeathsAndPlayerKills() throws Exception {
		Server server = start(null);
		// bob dies with no killer, then al dies to bob: bob ends with 1 broken, 2 placed, 1 death,
		// 1 kill, and al with 1 death and 0 kills.
		run(server, "join bob", "join al", "break bob", "place bob", "place bob", "kill bob", "kill al bob", "tick 20");
		assertEquals(Arrays.asList(1, 2, 1, 1, 1, 0), Arrays.asList(stats().getInt("CraftPlayer{name=bob}.BlocksBroken"),
				stats().getInt("CraftPlayer{name=bob}.BlocksPlaced"), stats().getInt("CraftPlayer{name=bob}.Deaths"),
				stats().getInt("CraftPlayer{name=bob}.Kills"), stats().getInt("CraftPlayer{name=al}.Deaths"),
				stats().getInt("CraftPlayer{name=al}.Kills")));
		assertTrue(server.console("board bob")
				.containsAll(Arrays.asList("§7Kills: §f1 §7Deaths: §f1", "§7Broken: §f1 §7Placed: §f2")));
	}

	@Test
	void disableStopsTheRefresh() throws Exception {
		Server server = start(null);
		// After stop, 40 ticks pass with no refresh, so the 2 damage never reaches the sidebar.
		run(server, "join bob", "damage bob 2", "stop", "tick 40");
		assertTrue(server.console("board bob").contains(health(10)));
	}

	/** Serves the latest release and records usage-data queries on 127.0.0.1. */
	static class Web {
		final HttpServer http;
		final List<String> queries = new ArrayList<>();
		/**
		 * Read on each /version request, so a test can change the served release between calls.
		 */
		String latest = "1.0.8";

		Web() throws Exception {
			// Port 0 picks a free port; config() reads the real one back.
			http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			http.createContext("/version", x -> {
				byte[] body = (latest + "\n").getBytes(StandardCharsets.UTF_8);
				x.sendResponseHeaders(200, body.length);
				x.getResponseBody().write(body);
				x.close();
			});
			http.createContext("/data", x -> {
				queries.add(x.getRequestURI().getQuery());
				x.sendResponseHeaders(200, -1);
				x.close();
			});
			http.start();
		}

		String config() {
			String url = "http://127.0.0.1:" + http.getAddress().getPort();
			return "versionUrl: " + url + "/version\ndataUrl: " + url + "/data\n";
		}
	}

	@Test
	void enableSendsDataAndVersionAndJoinTellTheServedRelease() throws Exception {
		Web web = new Web();
		Server server = start(web.config());
		// Exactly one query is sent during enable; port 25565 is what Bukkit.getPort returns.
		assertEquals(1, web.queries.size());
		assertTrue(web.queries.get(0).contains("plugin=1.0.7") && web.queries.get(0).contains("port=25565"));
		assertEquals(Arrays.asList("[bob] " + PREFIX + "§7Your current version is §a1.0.7",
				"[bob] " + PREFIX + "§7Checking latest release please wait...",
				"[bob] " + PREFIX + "§7The latest release is §a1.0.8"),
				run(server, "join bob", "chat bob /spigotboard version"));
		// A join with Spigotboard.reload gets a notice while 1.0.8 is served, but once 1.0.7 is
		// served the same join prints nothing.
		assertTrue(run(server, "perm ann Spigotboard.reload", "join ann").get(0)
				.startsWith("[ann] §f[§9Spigot§6Board§f] §7There is a new version available"));
		web.latest = "1.0.7";
		assertEquals(Collections.emptyList(), run(server, "perm cal Spigotboard.reload", "join cal"));
		web.http.stop(0);
	}

	@Test
	void unreachableVersionUrlFailsTheCheckButNotTheJoin() throws Exception {
		Web web = new Web();
		// Stopping before start leaves config.yml pointing at a closed port, so every check's
		// connection fails.
		web.http.stop(0);
		Server server = start(web.config());
		run(server, "join bob");
		assertTrue(server.console("chat bob /spigotboard version").get(2)
				.startsWith("[bob] " + PREFIX + "§cThe latest release could not be checked: "));
		assertEquals("§9Spigot§6Board", run(server, "perm ann Spigotboard.reload", "join ann", "board ann").get(0));
	}
}
