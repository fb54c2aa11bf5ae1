// Stand-in for Bukkit's JavaPlugin: a plug-in with its plugin.yml, data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin implements Plugin {

	/**
	 * The description is read from the plugin.yml on this class's classpath when the object is
	 * built, whereas Bukkit's loader supplies it; the data folder is plugins/<name> under the
	 * working directory.
	 */
	private final PluginDescriptionFile description = new PluginDescriptionFile(YamlConfiguration.loadConfiguration(resource("plugin.yml")));
	private FileConfiguration config;

	private Reader resource(String name) {
		return new InputStreamReader(getClass().getResourceAsStream("/" + name), StandardCharsets.UTF_8);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return new File("plugins", description.getName());
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	/** The data folder's config.yml, with the bundled config.yml as defaults for missing keys. */
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
		config.setDefaults(YamlConfiguration.loadConfiguration(resource("config.yml")));
	}

	/** Copies the bundled config.yml into the data folder when none is there. */
	public void saveDefaultConfig() {
		File file = new File(getDataFolder(), "config.yml");
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
}
