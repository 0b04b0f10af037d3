// stand-in for the Bukkit API: an entity in a world, which may ride or carry another
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private final EntityType type;
	private final Location location;
	private Entity passenger, vehicle;

	public Entity(EntityType type, Location location){
		this.type = type;
		this.location = location;
	}

	public EntityType getType(){
		return type;
	}

	public World getWorld(){
		return location.getWorld();
	}

	public Location getLocation(){
		return location;
	}

	public Entity getPassenger(){
		return passenger;
	}

	public Entity getVehicle(){
		return vehicle;
	}

	public void setPassenger(Entity passenger){
		this.passenger = passenger;
		passenger.vehicle = this;
	}

	/**
	 * Bukkit's remove also despawns the entity.
	 */
	public void remove(){ // takes it off whatever it rides
		if (vehicle != null) vehicle.passenger = null;
		vehicle = null;
	}
}
