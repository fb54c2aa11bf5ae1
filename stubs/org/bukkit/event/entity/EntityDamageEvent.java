// Stand-in for Bukkit's EntityDamageEvent: an entity is hurt.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent {

	private final Entity entity;

	public EntityDamageEvent(Entity entity) {
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}
}
