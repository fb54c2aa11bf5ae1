// Stand-in for Bukkit's Entity: any being in the world that can be hurt.
package org.bukkit.entity;

public class Entity {
}
