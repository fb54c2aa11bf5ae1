// Stand-in for Bukkit's PluginDescriptionFile: a plug-in's plugin.yml.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

public class PluginDescriptionFile {

	private final FileConfiguration yml;

	public PluginDescriptionFile(FileConfiguration yml) {
		this.yml = yml;
	}

	public String getName() {
		// Null when absent; Bukkit rejects a plugin.yml without a name.
		return yml.getString("name");
	}

	public String getVersion() {
		return yml.getString("version");
	}
}
