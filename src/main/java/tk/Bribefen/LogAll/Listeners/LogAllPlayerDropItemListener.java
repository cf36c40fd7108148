/*
 * Writes one line to Items.log each time a player drops an item stack, giving the time, the
 * player, the amount, material, damage value, enchantments, world and the player's block
 * coordinates. The constructor registers the listener with the server's plugin manager, so
 * creating the object is enough to start receiving drop events. The handler builds the line and
 * passes it, with the file name, to the plugin's logToFile.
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
import org.bukkit.event.player.PlayerDropItemEvent;

import tk.Bribefen.LogAll.LogAll;

public class LogAllPlayerDropItemListener implements Listener {
    private LogAll plugin;
    public LogAllPlayerDropItemListener(LogAll plugin) {
        this.plugin = plugin;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler
	public void onPlayerDropItem(PlayerDropItemEvent event) {
		DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		Date date = new Date();
		
		Player evtPlayer = event.getPlayer();
		String PlayerName = evtPlayer.getName();
		
		Item Item = event.getItemDrop();
	    // Material and damage are later joined as MATERIAL:damage, so three swords with 12 damage
	    // read 3 DIAMOND_SWORD:12.
	    Material ItemName = Item.getItemStack().getType();
	    int ItemAmount = event.getItemDrop().getItemStack().getAmount();
	    Map<Enchantment, Integer> Entchantmants = Item.getItemStack().getEnchantments();
	    int Itemdamage = Item.getItemStack().getDurability();
	    String world = Item.getWorld().getName();
	    // The world comes from the dropped item entity, but the coordinates come from the player's
	    // block position.
	    int PlayerX = event.getPlayer().getLocation().getBlockX();
	    int PlayerY = event.getPlayer().getLocation().getBlockY();
	    int PlayerZ = event.getPlayer().getLocation().getBlockZ();
	    
		// The entry is written when the LoggedPlayers setting is all, in any letter case, or when
		// the player holds LogAll.LogItemDrop or LogAll.*.
		if (plugin.getConfig().getString ("Config.Logs.LoggedPlayers").equalsIgnoreCase("all") || evtPlayer.hasPermission("LogAll.LogItemDrop") || evtPlayer.hasPermission("LogAll.*")) {
			plugin.logToFile(dateFormate.format(date) + ": " + PlayerName + " dropped " + ItemAmount + " " + ItemName + ":" + Itemdamage + " Enchantment: " + Entchantmants + " World: " + world + " Coordinates:  X: " + PlayerX + "  Y: " + PlayerY + "  Z: " + PlayerZ, "Items.log");
		}
	}
}
