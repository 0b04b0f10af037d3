/*
 * Gives players a mob that rides on their head, chosen from a chest-style menu, and stops that mob
 * from hurting or being hurt. The mobhat command builds a 45-slot menu of named items, each with a
 * distinct durability number, plus a removal arrow. The click handler recognises the menu by its
 * null holder and title. It maps the clicked item's durability back to an entity type, checks
 * permission, spawns the mob and makes it the player's passenger. Two damage listeners then cancel
 * all damage to an entity riding a player, and any hit that a rider or its projectile deals to the
 * player it rides.
 */
package me.lanlaza.mobhats;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin registers this class as its own listener on enable, so this one instance receives all
 * three event handlers below.
 */
public class main extends JavaPlugin implements Listener {
	/**
	 * onInvClick compares the clicked inventory's title to this exact string, colour codes
	 * included, so editing it here changes both sides at once.
	 */
	static final String MENU_TITLE = ChatColor.LIGHT_PURPLE + "MobHats " + ChatColor.AQUA + "pick a mob"; // the menu is known by it
	
	public void onEnable(){
        getServer().getPluginManager().registerEvents(this, this);
	}
	//inventory manager
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args){
		// Only players get the menu; when the console sends the command, nothing is built or
		// opened.
		if (cmd.getName().equalsIgnoreCase("mobhat") && (sender instanceof Player)){
			Player player = (Player)sender;
			// 45 slots make five rows of nine. The null holder is one of the two markers
			// onInvClick uses to tell this menu apart from other inventories.
			Inventory inv = Bukkit.createInventory(null, 45, MENU_TITLE);
			// Each mob item gets its own durability value, here 92. onInvClick reads that value,
			// not the display name, to pick the mob, so a value changed here must also be changed
			// in the matching branch there.
			ItemStack cowegg = new ItemStack(383, 1, (short)92);
	    	    ItemMeta cowmeta = cowegg.getItemMeta();
	    	    cowmeta.setDisplayName(ChatColor.YELLOW + "COW");
	    	    cowegg.setItemMeta(cowmeta);
	    	    // Slots count from 0 at the top-left, so slot 3 is the fourth cell of the first
	    	    // row. The mob items sit in alternating cells around the arrow at slot 22, the
	    	    // centre of the grid.
	    	    inv.setItem(3, cowegg);
	    	    
	    	    ItemStack chickenegg = new ItemStack(383, 1, (short)93);
	    	    ItemMeta chickenmeta = chickenegg.getItemMeta();
	    	    chickenmeta.setDisplayName(ChatColor.YELLOW + "CHICKEN");
	    	    chickenegg.setItemMeta(chickenmeta);
	    	    inv.setItem(5, chickenegg);
	    	    
	    	    ItemStack squidegg = new ItemStack(383, 1, (short)94);
	    	    ItemMeta squidmeta = squidegg.getItemMeta();
	    	    squidmeta.setDisplayName(ChatColor.YELLOW + "SQUID");
	    	    squidegg.setItemMeta(squidmeta);
	    	    inv.setItem(11, squidegg);
	    	    
	    	    ItemStack mooshroomegg = new ItemStack(383, 1, (short)96);
	    	    ItemMeta mooshroommeta = mooshroomegg.getItemMeta();
	    	    mooshroommeta.setDisplayName(ChatColor.YELLOW + "MOOSHROOM");
	    	    mooshroomegg.setItemMeta(mooshroommeta);
	    	    inv.setItem(13, mooshroomegg);
	    	    
	    	    ItemStack pigegg = new ItemStack(383, 1, (short)90);
	    	    ItemMeta pigmeta = pigegg.getItemMeta();
	    	    pigmeta.setDisplayName(ChatColor.YELLOW + "PIG");
	    	    pigegg.setItemMeta(pigmeta);
	    	    inv.setItem(19, pigegg);
	    	    
	    	    ItemStack sheepegg = new ItemStack(383, 1, (short)91);
	    	    ItemMeta sheepmeta = sheepegg.getItemMeta();
	    	    sheepmeta.setDisplayName(ChatColor.YELLOW + "SHEEP");
	    	    sheepegg.setItemMeta(sheepmeta);
	    	    inv.setItem(15, sheepegg);
	    	    
	    	    ItemStack pigmanegg = new ItemStack(383, 1, (short)57);
	    	    ItemMeta pigmanmeta = pigmanegg.getItemMeta();
	    	    pigmanmeta.setDisplayName(ChatColor.YELLOW + "PIGMAN");
	    	    pigmanegg.setItemMeta(pigmanmeta);
	    	    inv.setItem(21, pigmanegg);
	    	    
	    	    ItemStack ocelotegg = new ItemStack(383, 1, (short)98);
	    	    ItemMeta ocelotmeta = ocelotegg.getItemMeta();
	    	    ocelotmeta.setDisplayName(ChatColor.YELLOW + "OCELOT");
	    	    ocelotegg.setItemMeta(ocelotmeta);
	    	    inv.setItem(25, ocelotegg);
	    	    
	    	    ItemStack slimeegg = new ItemStack(383, 1, (short)55);
	    	    ItemMeta slimemeta = slimeegg.getItemMeta();
	    	    slimemeta.setDisplayName(ChatColor.YELLOW + "SLIME");
	    	    slimeegg.setItemMeta(slimemeta);
	    	    inv.setItem(23, slimeegg);
	    	    
	    	    ItemStack cavespideregg = new ItemStack(383, 1, (short)59);
	    	    ItemMeta cavespidermeta = cavespideregg.getItemMeta();
	    	    cavespidermeta.setDisplayName(ChatColor.YELLOW + "CAVESPIDER");
	    	    cavespideregg.setItemMeta(cavespidermeta);
	    	    inv.setItem(29, cavespideregg);
	    	    
	    	    ItemStack silverfishegg = new ItemStack(383, 1, (short)60);
	    	    ItemMeta silverfishmeta = silverfishegg.getItemMeta();
	    	    silverfishmeta.setDisplayName(ChatColor.YELLOW + "SILVERFISH");
	    	    silverfishegg.setItemMeta(silverfishmeta);
	    	    inv.setItem(31, silverfishegg);
	    	    
	    	    ItemStack skeletonegg = new ItemStack(383, 1, (short)51);
	    	    ItemMeta skeletonmeta = skeletonegg.getItemMeta();
	    	    skeletonmeta.setDisplayName(ChatColor.YELLOW + "SKELETON");
	    	    skeletonegg.setItemMeta(skeletonmeta);
	    	    inv.setItem(33, skeletonegg);
	    	    
	    	    ItemStack zombieegg = new ItemStack(383, 1, (short)54);
	    	    ItemMeta zombiemeta = zombieegg.getItemMeta();
	    	    zombiemeta.setDisplayName(ChatColor.YELLOW + "ZOMBIE");
	    	    zombieegg.setItemMeta(zombiemeta);
	    	    inv.setItem(39, zombieegg);
	    	    
	    	    ItemStack spideregg = new ItemStack(383, 1, (short)52);
	    	    ItemMeta spidermeta = spideregg.getItemMeta();
	    	    spidermeta.setDisplayName(ChatColor.YELLOW + "SPIDER");
	    	    spideregg.setItemMeta(spidermeta);
	    	    inv.setItem(41, spideregg);
	    	    
	    	    // The arrow is created without a durability, so in onInvClick it matches none of
	    	    // the mob numbers. It is handled only by its material, and only when the player
	    	    // already wears a hat.
	    	    ItemStack arrow = new ItemStack(Material.ARROW, 1);
	    	    ItemMeta arrowmeta = arrow.getItemMeta();
	    	    arrowmeta.setDisplayName(ChatColor.RED + "Remove hat");
	    	    // Lore lines appear under the item name in the order they are added.
	    	    ArrayList<String> arrowlore = new ArrayList<String>();
	    	    arrowlore.add(ChatColor.AQUA + "Got an annoying mob on your head?");
	    	    arrowlore.add(ChatColor.AQUA + "Want to get rid of it?");
	    	    arrowlore.add(ChatColor.AQUA + "Just click this arrow!");
	    	    arrowmeta.setLore(arrowlore);
	    	    arrow.setItemMeta(arrowmeta);
	    	    inv.setItem(22, arrow);
	    	    
	    	    // No menu is stored; each command call builds and opens a fresh inventory.
	    	    player.openInventory(inv);
		}
		return false;
	}
	
	@EventHandler
	public void onInvClick(InventoryClickEvent event){
		Player player = (Player)event.getWhoClicked();
		// Every item placed in the menu has a display name and therefore meta, so the meta check
		// passes for those items and skips empty cells. Clicks that fail any condition are left
		// uncancelled and behave as normal.
		if (event.getInventory().getHolder() == null && event.getInventory().getTitle().equals(MENU_TITLE)
				&& event.getRawSlot() < event.getInventory().getSize() && event.getCurrentItem() != null && event.getCurrentItem().hasItemMeta()){ // only a click in the menu's own slots
			// Cancelling keeps the clicked item from being taken out of the menu, whichever branch
			// follows.
			event.setCancelled(true);
			// A player carries at most one hat. While a passenger is present, clicking a mob item
			// does nothing and the menu stays open; only the arrow acts.
			if (player.getPassenger() == null){
				// Each branch matches the durability set on one menu item, for example 92 on the
				// COW item in onCommand. It requires that mob's own permission or mobhat.all, then
				// spawns the mob at the player's location.
				if (event.getCurrentItem().getDurability() == 92){
					if (player.hasPermission("mobhat.cow") || player.hasPermission("mobhat.all")){
						Entity mob = player.getWorld().spawnEntity(player.getLocation(), EntityType.COW);
						// Making the mob a passenger is what turns it into a hat; both damage
						// handlers below rely on this rider relationship.
						player.setPassenger(mob);
					}else player.sendMessage(ChatColor.RED + "sorry, you are not allowed to choose this mob!");
					// The menu closes whether or not permission was granted, so a denied player
					// has to run the command again to choose another mob.
					player.closeInventory();
				}else if (event.getCurrentItem().getDurability() == 93){
					if (player.hasPermission("mobhat.chicken") || player.hasPermission("mobhat.all")){
						Entity mob = player.getWorld().spawnEntity(player.getLocation(), EntityType.CHICKEN);
						player.setPassenger(mob);
					}else player.sendMessage(ChatColor.RED + "sorry, you are not allowed to choose this mob!");
					player.closeInventory();
				}else if (event.getCurrentItem().getDurability() == 94){
					if (player.hasPermission("mobhat.squid") || player.hasPermission("mobhat.all")){
						Entity mob = player.getWorld().spawnEntity(player.getLocation(), EntityType.SQUID);
						player.setPassenger(mob);
					}else player.sendMessage(ChatColor.RED + "sorry, you are not allowed to choose this mob!");
					player.closeInventory();
				}else if (event.getCurrentItem().getDurability() == 96){
					if (player.hasPermission("mobhat.mooshroom") || player.hasPermission("mobhat.all")){
						// The MOOSHROOM menu item maps to MUSHROOM_COW, the platform's name for
						// that entity type.
						Entity mob = player.getWorld().spawnEntity(player.getLocation(), EntityType.MUSHROOM_COW);
						player.setPassenger(mob);
					}else player.sendMessage(ChatColor.RED + "sorry, you are not allowed to choose this mob!");
					player.closeInventory();
				}else if (event.getCurrentItem().getDurability() == 90){
					if (player.hasPermission("mobhat.pig") || player.hasPermission("mobhat.all")){
						Entity mob = player.getWorld().spawnEntity(player.getLocation(), EntityType.PIG);
						player.setPassenger(mob);
					}else player.sendMessage(ChatColor.RED + "sorry, you are not allowed to choose this mob!");
					player.closeInventory();
				}else if (event.getCurrentItem().getDurability() == 91){
					if (player.hasPermission("mobhat.sheep") || player.hasPermission("mobhat.all")){
						Entity mob = player.getWorld().spawnEntity(player.getLocation(), EntityType.SHEEP);
						player.setPassenger(mob);
					}else player.sendMessage(ChatColor.RED + "sorry, you are not allowed to choose this mob!");
					player.closeInventory();
				}else if (event.getCurrentItem().getDurability() == 57){
					if (player.hasPermission("mobhat.pigman") || player.hasPermission("mobhat.all")){
						Entity mob = player.getWorld().spawnEntity(player.getLocation(), EntityType.PIG_ZOMBIE);
						player.setPassenger(mob);
					}else player.sendMessage(ChatColor.RED + "sorry, you are not allowed to choose this mob!");
					player.closeInventory();
				}else if (event.getCurrentItem().getDurability() == 98){
					if (player.hasPermission("mobhat.ocelot") || player.hasPermission("mobhat.all")){
						Entity mob = player.getWorld().spawnEntity(player.getLocation(), EntityType.OCELOT);
						player.setPassenger(mob);
					}else player.sendMessage(ChatColor.RED + "sorry, you are not allowed to choose this mob!");
					player.closeInventory();
				}else if (event.getCurrentItem().getDurability() == 51){
					if (player.hasPermission("mobhat.skeleton") || player.hasPermission("mobhat.all")){
						Entity mob = player.getWorld().spawnEntity(player.getLocation(), EntityType.SKELETON);
						player.setPassenger(mob);
					}else player.sendMessage(ChatColor.RED + "sorry, you are not allowed to choose this mob!");
					player.closeInventory();
				}else if (event.getCurrentItem().getDurability() == 59){
					if (player.hasPermission("mobhat.cavespider") || player.hasPermission("mobhat.all")){
						Entity mob = player.getWorld().spawnEntity(player.getLocation(), EntityType.CAVE_SPIDER);
						player.setPassenger(mob);
					}else player.sendMessage(ChatColor.RED + "sorry, you are not allowed to choose this mob!");
					player.closeInventory();
				}else if (event.getCurrentItem().getDurability() == 60){
					if (player.hasPermission("mobhat.silverfish") || player.hasPermission("mobhat.all")){
						Entity mob = player.getWorld().spawnEntity(player.getLocation(), EntityType.SILVERFISH);
						player.setPassenger(mob);
					}else player.sendMessage(ChatColor.RED + "sorry, you are not allowed to choose this mob!");
					player.closeInventory();
				}else if (event.getCurrentItem().getDurability() == 55){
					if (player.hasPermission("mobhat.slime") || player.hasPermission("mobhat.all")){
						Entity mob = player.getWorld().spawnEntity(player.getLocation(), EntityType.SLIME);
						player.setPassenger(mob);
					}else player.sendMessage(ChatColor.RED + "sorry, you are not allowed to choose this mob!");
					player.closeInventory();
				}else if (event.getCurrentItem().getDurability() == 54){
					if (player.hasPermission("mobhat.zombie") || player.hasPermission("mobhat.all")){
						Entity mob = player.getWorld().spawnEntity(player.getLocation(), EntityType.ZOMBIE);
						player.setPassenger(mob);
					}else player.sendMessage(ChatColor.RED + "sorry, you are not allowed to choose this mob!");
					player.closeInventory();
				}else if (event.getCurrentItem().getDurability() == 52){
					if (player.hasPermission("mobhat.spider") || player.hasPermission("mobhat.all")){
						Entity mob = player.getWorld().spawnEntity(player.getLocation(), EntityType.SPIDER);
						player.setPassenger(mob);
					}else player.sendMessage(ChatColor.RED + "sorry, you are not allowed to choose this mob!");
					player.closeInventory();
				}
			}else if (event.getCurrentItem().getType() == Material.ARROW){
				// Whatever entity is riding the player is removed, whether or not it came from
				// this menu.
				player.getPassenger().remove(); // delete the passenger
				player.sendMessage(ChatColor.GREEN + "Removed your MobHat!");
			}
		}
	}
	
	/**
	 * Cancels every damage cause for an entity riding a player: fall, suffocation, the wearer's
	 * own hits and so on. This applies to any rider of a player, not only mobs spawned from the
	 * menu.
	 */
	@EventHandler
	public void onHatDamage(EntityDamageEvent event){
		if (event.getEntity().getVehicle() instanceof Player){
			event.setCancelled(true);
		}
	}
	
	@EventHandler //any damage by a mobhat
	public void onDamageByHat(EntityDamageByEntityEvent event){ 
		Entity damager = event.getDamager();
		Entity hit = event.getEntity();
		// For example, a zombie hat swinging at its wearer is cancelled, while its hits on other
		// entities still go through.
		if (damager.getVehicle() == hit) // if the damager is on your head, stop the hit
			event.setCancelled(true);
		if (damager instanceof Projectile){ //if the damager is a projectile
			Projectile proj = (Projectile) event.getDamager();
			// A projectile's shooter may be a non-entity source such as a block, or null, so this
			// check guards the cast below.
			if (proj.getShooter() instanceof Entity){
				Entity shooter = (Entity) proj.getShooter(); //if the player's hat fired the projectile, stop it
				// For example, an arrow fired by a skeleton hat that strikes its own wearer is
				// cancelled, while its arrows still damage anyone else.
				if (shooter.getVehicle() == hit)
					event.setCancelled(true);
			}
		}
	}

}
