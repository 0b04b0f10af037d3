// stand-in for the Bukkit API: the kinds of entity
package org.bukkit.entity;

public enum EntityType {
	COW, CHICKEN, SQUID, MUSHROOM_COW, PIG, SHEEP, PIG_ZOMBIE, OCELOT, SKELETON, CAVE_SPIDER, SILVERFISH, SLIME, ZOMBIE, SPIDER, PLAYER, ARROW
}
