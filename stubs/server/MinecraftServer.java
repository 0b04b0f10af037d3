// stand-in for a Minecraft server with one player: starts the plug-in that plugin.yml names and plays the player's typed actions
package server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Plays one player's lines from standard input and prints what they would see, with colour codes
 * stripped. Unlike a real server, it ignores the result of onCommand, so no usage text from
 * plugin.yml appears when it returns false. It also never checks whether a click event was
 * cancelled, whereas a real server would then leave the clicked item in place.
 */
public class MinecraftServer {
	static Inventory open; // the inventory the player has open

	// args: the permissions the player holds
	public static void main(String[] args) throws Exception {
		Map<String, Object> yml = new Yaml().load(MinecraftServer.class.getResourceAsStream("/plugin.yml"));
		Map<?, ?> commands = (Map<?, ?>) yml.get("commands");
		Server server = new Server();
		Bukkit.setServer(server);
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.onEnable();
		PluginManager events = server.getPluginManager();
		World world = new World();
		open = null;
		Player player = new Player(new Location(world, 0, 64, 0), args){
			public void sendMessage(String message){
				show("message: " + message);
			}

			public void openInventory(Inventory inventory){
				open = inventory;
				show(inventory.getTitle());
				for (int slot = 0; slot < inventory.getSize(); slot++){
					ItemStack item = inventory.getItem(slot);
					if (item == null) continue;
					ItemMeta meta = item.getItemMeta();
					show(slot + ": " + meta.getDisplayName() + (meta.getLore() == null ? "" : " | " + String.join(" | ", meta.getLore())));
				}
			}

			public void closeInventory(){
				open = null;
				show("inventory closed");
			}
		};
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ){
			String[] words = line.split(" ");
			Entity hat = player.getPassenger();
			Event damage = null;
			if (line.startsWith("/") && commands.containsKey(words[0].substring(1)))
				plugin.onCommand(player, new Command(words[0].substring(1)), words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
			else if (line.matches("click \\d+") && open != null && Integer.parseInt(words[1]) < open.getSize() + player.getInventory().getSize())
				events.callEvent(new InventoryClickEvent(player, open, Integer.parseInt(words[1])));
			else if (line.matches("carry \\d+ \\d+ \\d+ .+") && Integer.parseInt(words[1]) < player.getInventory().getSize()){
				ItemStack item = new ItemStack(Integer.parseInt(words[2]), 1, Short.parseShort(words[3]));
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName(line.split(" ", 5)[4]);
				item.setItemMeta(meta);
				player.getInventory().setItem(Integer.parseInt(words[1]), item);
			}else if (line.equals("hat is hit") && hat != null) damage = new EntityDamageEvent(hat);
			else if (line.equals("hat attacks") && hat != null) damage = new EntityDamageByEntityEvent(hat, player);
			else if (line.equals("hat shoots") && hat != null) damage = new EntityDamageByEntityEvent(new Projectile(hat), player);
			else if (line.equals("mob attacks")) damage = new EntityDamageByEntityEvent(world.spawnEntity(new Location(world, 1, 64, 0), EntityType.ZOMBIE), player);
			else show("cannot: " + line);
			if (damage != null){
				events.callEvent(damage);
				show(damage.isCancelled() ? "damage cancelled" : "damage dealt");
			}
			show("hat: " + (player.getPassenger() == null ? "none" : player.getPassenger().getType()));
		}
	}

	static void show(String line){ // what the player sees, colour codes removed
		System.out.println(line.replaceAll("\u00a7.", ""));
	}
}
