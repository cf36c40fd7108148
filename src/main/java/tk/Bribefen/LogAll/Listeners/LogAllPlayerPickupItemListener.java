/*
 * Writes one line to Items.log each time a player picks up an item stack, in the same layout as
 * the drop entries written to that file. The constructor registers the listener with the plugin
 * manager. The handler reads the stack's amount, material, damage and enchantments, plus the world
 * and the player's block coordinates, and passes the line to the plugin's logToFile.
 */
package tk.Bribefen.LogAll.Listeners;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

import tk.Bribefen.LogAll.LogAll;

public class LogAllPlayerPickupItemListener implements Listener {
	private LogAll plugin;
	public LogAllPlayerPickupItemListener(LogAll plugin) {
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	@EventHandler
	public void onPlayerPickupItem(PlayerPickupItemEvent event) {
		DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		Date date = new Date();
		
		Player evtPlayer = event.getPlayer();
		String PlayerName = evtPlayer.getName();
		
		Item Item = event.getItem();
	    Material ItemName = Item.getItemStack().getType();
	    int ItemAmount = event.getItem().getItemStack().getAmount();
	    Map<Enchantment, Integer> Entchantmants = Item.getItemStack().getEnchantments();
	    // The damage value follows the material after a colon, so five plain stone read 5 STONE:0.
	    int Itemdamage = Item.getItemStack().getDurability();
	    String world = Item.getWorld().getName();
	    // The coordinates are the player's block position, not the position of the item entity
	    // being picked up.
	    int PlayerX = event.getPlayer().getLocation().getBlockX();
	    int PlayerY = event.getPlayer().getLocation().getBlockY();
	    int PlayerZ = event.getPlayer().getLocation().getBlockZ();
		// The entry is written when LoggedPlayers is all, in any case, or when the player holds
		// LogAll.LogItemPickup or LogAll.*.
		if (plugin.getConfig().getString ("Config.Logs.LoggedPlayers").equalsIgnoreCase("all") || evtPlayer.hasPermission("LogAll.LogItemPickup") || evtPlayer.hasPermission("LogAll.*")) {
			plugin.logToFile(dateFormate.format(date) + ": " + PlayerName + " picked up " + ItemAmount + " " + ItemName + ":" + Itemdamage + " Enchantment: " + Entchantmants + " World: " + world + " Coordinates:  X: " + PlayerX + "  Y: " + PlayerY + "  Z: " + PlayerZ, "Items.log");
		}
	}
}
