// stand-in for the Bukkit API: a player; the server shows them messages and inventories
package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public abstract class Player extends Entity implements CommandSender, InventoryHolder {
	private final List<String> permissions;
	private final Inventory inventory = new Inventory(this, 36, "Inventory"); // the player's own slots

	public Player(Location location, String... permissions){
		super(EntityType.PLAYER, location);
		this.permissions = Arrays.asList(permissions);
	}

	/**
	 * Exact names only; Bukkit also applies permission defaults.
	 */
	public boolean hasPermission(String name){
		return permissions.contains(name);
	}

	public Inventory getInventory(){
		return inventory;
	}

	public abstract void openInventory(Inventory inventory);

	public abstract void closeInventory();
}
