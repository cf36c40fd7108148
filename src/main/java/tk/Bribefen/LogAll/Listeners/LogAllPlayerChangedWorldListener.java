/*
 * Logs each move of a player between worlds to Worlds.log through LogAll.logToFile. Constructing
 * the listener registers it.
 */
package tk.Bribefen.LogAll.Listeners;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;

import tk.Bribefen.LogAll.LogAll;

public class LogAllPlayerChangedWorldListener implements Listener {
public LogAllPlayerChangedWorldListener(LogAll plugin) {
this.plugin = plugin;
plugin.getServer().getPluginManager().registerEvents(this, plugin);
}

private LogAll plugin;

@EventHandler
public void onPlayerChangendWorld(PlayerChangedWorldEvent event) {
DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
Date date = new Date();

Player evtPlayer = event.getPlayer();
String PlayerName = evtPlayer.getName();
// getFrom is the world the player left. The player's current world is read as the destination,
// since this event fires after the change.
String oldWorld = event.getFrom().getName();
String newWorld = event.getPlayer().getWorld().getName();

// Everyone is logged when LoggedPlayers is "all" in any case; otherwise the player needs
// LogAll.LogWorldChanges or LogAll.*. Each line ends with a space after the closing quote.
if (((plugin.getConfig().getString("Config.Logs.LoggedPlayers").equalsIgnoreCase("all")) || (evtPlayer.hasPermission("LogAll.LogWorldChanges")) || evtPlayer.hasPermission("LogAll.*"))) {
plugin.logToFile(dateFormate.format(date) +": " +PlayerName +" changed from world '" +oldWorld +"' to world '" +newWorld +"' ", "Worlds.log");
} 
} 
}
