// Stand-in for Bukkit's Command: the plugin.yml command that the stand-in Server runs.
package org.bukkit.command;

public class Command {
}
