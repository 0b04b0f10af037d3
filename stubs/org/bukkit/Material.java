// stand-in for the Bukkit API: item types by their item id
package org.bukkit;

public enum Material {
	ARROW(262), MONSTER_EGG(383);

	private final int id;

	Material(int id){
		this.id = id;
	}

	public static Material getMaterial(int id){
		for (Material material : values()){
			if (material.id == id) return material;
		}
		return null;
	}
}
