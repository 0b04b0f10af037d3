// stand-in for the Bukkit API: a world that mobs spawn in
package org.bukkit;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
	public Entity spawnEntity(Location location, EntityType type){
		return new Entity(type, location);
	}
}
