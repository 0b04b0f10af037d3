// stand-in for the Bukkit API: an item, with its damage value and meta
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Both constructors ignore the amount, which Bukkit's ItemStack keeps and returns from getAmount.
 */
public class ItemStack {
	private final Material type;
	private final short durability;
	private ItemMeta meta;

	public ItemStack(int id, int amount, short damage){
		type = Material.getMaterial(id);
		durability = damage;
	}

	public ItemStack(Material type, int amount){
		this.type = type;
		durability = 0;
	}

	public Material getType(){
		return type;
	}

	public short getDurability(){
		return durability;
	}

	public boolean hasItemMeta(){
		return meta != null;
	}

	public ItemMeta getItemMeta(){
		return meta == null ? new ItemMeta() : meta;
	}

	public void setItemMeta(ItemMeta meta){
		this.meta = meta;
	}
}
