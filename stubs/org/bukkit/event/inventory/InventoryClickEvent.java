// stand-in for the Bukkit API: a player clicks a slot of the open inventory, or past its slots one of their own
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Player whoClicked;
	private final Inventory inventory;
	private final int rawSlot;

	public InventoryClickEvent(Player whoClicked, Inventory inventory, int rawSlot){
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.rawSlot = rawSlot;
	}

	public Player getWhoClicked(){
		return whoClicked;
	}

	public Inventory getInventory(){
		return inventory;
	}

	public int getRawSlot(){
		return rawSlot;
	}

	public ItemStack getCurrentItem(){
		// Lower slots map in order here; Bukkit numbers the hotbar last.
		return rawSlot < inventory.getSize() ? inventory.getItem(rawSlot) : whoClicked.getInventory().getItem(rawSlot - inventory.getSize());
	}
}
