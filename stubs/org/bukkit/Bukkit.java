// stand-in for the Bukkit API: the static gate to the running server
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class Bukkit {
	private static Server server;

	public static Server getServer(){
		return server;
	}

	public static void setServer(Server server){
		Bukkit.server = server;
	}

	/**
	 * The size is not checked here; Bukkit demands a multiple of 9.
	 */
	public static Inventory createInventory(InventoryHolder holder, int size, String title){
		return new Inventory(holder, size, title);
	}
}
