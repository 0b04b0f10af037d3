// stand-in for the Bukkit API: a player; the server shows them messages and inventories
package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public abstract class Player extends Entity implements CommandSender {
	private final List<String> permissions;

	public Player(Location location, String... permissions){
		super(EntityType.PLAYER, location);
		this.permissions = Arrays.asList(permissions);
	}

	public boolean hasPermission(String name){
		return permissions.contains(name);
	}

	public abstract void openInventory(Inventory inventory);

	public abstract void closeInventory();
}
