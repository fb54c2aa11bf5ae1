// Stand-in for Bukkit's ChatColor: the colours the plug-in names and the '&' code translation.
package org.bukkit;

public enum ChatColor {
	YELLOW('e'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		// Keeps the code letter's case; Bukkit lowercases it.
		return text.replaceAll(java.util.regex.Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9A-FK-ORa-fk-or])", "§");
	}
}
