/*
 * Logs deaths of any entity to AllDeaths.log as "<killer> killed <entity type>". The name comes
 * from the killing player when there is one, otherwise from the fallback in the catch block. In
 * that case evtPlayer is set to null, so the permission checks below are skipped.
 */
package tk.Bribefen.LogAll.Listeners;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

import tk.Bribefen.LogAll.LogAll;

public class LogAllEntityDeathListener implements Listener {
public LogAllEntityDeathListener(LogAll plugin) {
this.plugin = plugin;
plugin.getServer().getPluginManager().registerEvents(this, plugin);
}

private LogAll plugin;

@EventHandler
public void onEntityDeath(EntityDeathEvent event) {
DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
Date date = new Date();
String PlayerName;
Player evtPlayer;
try{
// getKiller yields a player or null. A null makes the isOnline call throw, which sends control to
// the catch block.
evtPlayer = event.getEntity().getKiller();
if (evtPlayer.isOnline()) {
PlayerName = evtPlayer.getName();
}
else{
PlayerName = "ERROR";	
}
}
catch(Exception e)  {
// No player killer: fall back to the dead entity's type name
PlayerName = event.getEntity().getType().getName();
evtPlayer = null;
}
String EntityName = event.getEntityType().getName();

// With no player killer, only LoggedPlayers set to "all" logs the death. A zombie that dies
// without a player killer is then logged with the zombie's type name on both sides of "killed".
if (((plugin.getConfig().getString("Config.Logs.LoggedPlayers").equalsIgnoreCase("all")) || (evtPlayer != null && evtPlayer.hasPermission("LogAll.LogKills")) || (evtPlayer != null && evtPlayer.hasPermission("LogAll.*")))) {
plugin.logToFile(dateFormate.format(date) +": " +PlayerName +" killed " +EntityName, "AllDeaths.log");
} 
} 
}
