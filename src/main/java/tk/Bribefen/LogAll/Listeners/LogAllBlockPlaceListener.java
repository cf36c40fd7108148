/*
 * Records block placements in the same way as block breaks. Constructing the listener registers
 * it, and each placement becomes one line appended to Blocks.log through LogAll.logToFile, so both
 * kinds of line share one file.
 */
package tk.Bribefen.LogAll.Listeners;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

import tk.Bribefen.LogAll.LogAll;

public class LogAllBlockPlaceListener implements Listener {
public LogAllBlockPlaceListener(LogAll plugin) {
this.plugin = plugin;
plugin.getServer().getPluginManager().registerEvents(this, plugin);
}

private LogAll plugin;

@EventHandler
public void onBlockPlace(BlockPlaceEvent event) {
DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
Date date = new Date();

Player evtPlayer = event.getPlayer();
String PlayerName = evtPlayer.getName();
Material block = event.getBlock().getType();
// This data value is written after the type, separated by a colon, as in "STONE:0".
int blockdamage = event.getBlock().getData();
String world = event.getBlock().getWorld().getName();
int BlockX = event.getBlock().getX();
int BlockY = event.getBlock().getY();
int BlockZ = event.getBlock().getZ();

// Everyone is logged when LoggedPlayers equals "all" in any case; otherwise the placer needs
// LogAll.LogBlockPlace or LogAll.*. This line says "World:" where break lines say "In world:",
// which matters to anything that reads Blocks.log.
if ((plugin.getConfig().getString("Config.Logs.LoggedPlayers").equalsIgnoreCase("all")) || (evtPlayer.hasPermission("LogAll.LogBlockPlace")) || (evtPlayer.hasPermission("LogAll.*"))) {
plugin.logToFile(dateFormate.format(date) +": " +PlayerName +" placed " +block +":" +blockdamage
+" World: \"" +world +"\" Coordinates:  X: " +BlockX +"  Y: " +BlockY +"  Z: " +BlockZ, "Blocks.log");
} 
} 
}
