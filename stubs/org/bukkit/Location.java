// stand-in for the Bukkit API: a place in a world
package org.bukkit;

public class Location {
	private final World world;

	public Location(World world, double x, double y, double z){ // nothing here reads the coordinates
		this.world = world;
	}

	public World getWorld(){
		return world;
	}
}
