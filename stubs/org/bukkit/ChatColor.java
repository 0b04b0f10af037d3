// stand-in for the Bukkit API: chat colours, shown as Minecraft's colour codes
package org.bukkit;

public enum ChatColor {
	LIGHT_PURPLE('d'), AQUA('b'), YELLOW('e'), RED('c'), GREEN('a');

	private final char code;

	ChatColor(char code){
		this.code = code;
	}

	public String toString(){
		return "\u00a7" + code;
	}
}
