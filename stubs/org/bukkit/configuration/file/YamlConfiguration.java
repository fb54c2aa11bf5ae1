// Stand-in for Bukkit's YamlConfiguration: loads a FileConfiguration from YAML with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** An absent file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		if (!file.exists()) {
			return new YamlConfiguration();
		}
		try {
			return loadConfiguration(Files.newBufferedReader(file.toPath()));
		} catch (IOException e) {
			// Throws here; Bukkit logs the error and returns an empty configuration.
			throw new UncheckedIOException(e);
		}
	}

	/** Reads the reader to its end and closes it. */
	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader in = reader) {
			Map<String, Object> map = new Yaml().load(in);
			if (map != null) {
				config.root = map;
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return config;
	}
}
