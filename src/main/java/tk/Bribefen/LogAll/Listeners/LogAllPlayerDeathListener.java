/*
 * Copies the death message of each player death into PlayerDeaths.log.
 */
package tk.Bribefen.LogAll.Listeners;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

import tk.Bribefen.LogAll.LogAll;

public class LogAllPlayerDeathListener implements Listener {
public LogAllPlayerDeathListener(LogAll plugin) {
this.plugin = plugin;
plugin.getServer().getPluginManager().registerEvents(this, plugin);
}

private LogAll plugin;

@EventHandler
public void onPlayerDeath(PlayerDeathEvent event) {
DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
Date date = new Date();

// The message is whatever the event holds when this handler runs.
String DethMessage = event.getDeathMessage();

// There is no permission check here. Player deaths are logged only when LoggedPlayers is "all",
// and never for individual permission holders.
if ((plugin.getConfig().getString("Config.Logs.LoggedPlayers").equalsIgnoreCase("all"))) {
plugin.logToFile(dateFormate.format(date) +": " +DethMessage, "PlayerDeaths.log");
} 
} 
}
