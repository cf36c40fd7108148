/*
 * Records block breaks. The constructor registers the listener with the server's plugin manager,
 * so constructing it is enough. Each break event becomes one timestamped line that goes to
 * LogAll.logToFile for Blocks.log.
 */
package tk.Bribefen.LogAll.Listeners;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

import tk.Bribefen.LogAll.LogAll;

public class LogAllBlockBreakListener implements Listener {
public LogAllBlockBreakListener(LogAll plugin) {
this.plugin = plugin;
plugin.getServer().getPluginManager().registerEvents(this, plugin);
}

private LogAll plugin;

@EventHandler
public void onBlockBreak(BlockBreakEvent event) {
// A new formatter is built for each event, so no SimpleDateFormat instance is shared between
// calls. The pattern gives day/month/year and 24-hour time.
DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
Date date = new Date();

Player evtPlayer = event.getPlayer();
String PlayerName = evtPlayer.getName();
Material block = event.getBlock().getType();
int blockdamage = event.getBlock().getData();
String world = event.getBlock().getWorld().getName();
int BlockX = event.getBlock().getX();
int BlockY = event.getBlock().getY();
int BlockZ = event.getBlock().getZ();

// LoggedPlayers is compared with "all" in any letter case. Otherwise the breaker needs
// LogAll.LogBlockBreak or LogAll.*. A line ends like "Steve destroyed STONE:0 In world: "world"
// Coordinates:  X: 10  Y: 64  Z: -5".
if ((plugin.getConfig().getString("Config.Logs.LoggedPlayers").equalsIgnoreCase("all")) || (evtPlayer.hasPermission("LogAll.LogBlockBreak")) || (evtPlayer.hasPermission("LogAll.*"))) {
plugin.logToFile(dateFormate.format(date) +": " +PlayerName +" destroyed " +block +":" +blockdamage
+" In world: \"" +world +"\" Coordinates:  X: " +BlockX +"  Y: " +BlockY +"  Z: " +BlockZ, "Blocks.log");
}
}
}
