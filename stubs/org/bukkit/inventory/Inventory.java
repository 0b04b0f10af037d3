// stand-in for the Bukkit API: a titled row of item slots
package org.bukkit.inventory;

/**
 * A plain class here, whereas Bukkit's Inventory is an interface.
 */
public class Inventory {
	private final InventoryHolder holder;
	private final String title;
	private final ItemStack[] items;

	public Inventory(InventoryHolder holder, int size, String title){
		this.holder = holder;
		this.title = title;
		items = new ItemStack[size];
	}

	public InventoryHolder getHolder(){
		return holder;
	}

	public String getTitle(){
		return title;
	}

	public int getSize(){
		return items.length;
	}

	public ItemStack getItem(int slot){
		return items[slot];
	}

	public void setItem(int slot, ItemStack item){
		items[slot] = item;
	}
}
