/*
 * Logs each command a player types to Command.log through LogAll.logToFile. The raw message is
 * recorded, including its leading slash and arguments. Constructing the listener registers it.
 */
package tk.Bribefen.LogAll.Listeners;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

import tk.Bribefen.LogAll.LogAll;

public class LogAllCommandPreprocessListener implements Listener {
public LogAllCommandPreprocessListener(LogAll plugin) {
this.plugin = plugin;
plugin.getServer().getPluginManager().registerEvents(this, plugin);
}

private LogAll plugin;

/**
 * This uses the default priority and does not set ignoreCancelled, so a command that another
 * listener cancels is still logged, unlike in the ban listener.
 */
@EventHandler
public void onCommandPreprocess(PlayerCommandPreprocessEvent event) {
DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
Date date = new Date();

Player evtPlayer = event.getPlayer();
String PlayerName = evtPlayer.getName();
String Command = event.getMessage();

// "all" logs every player; otherwise the sender needs LogAll.LogCommands or LogAll.*.
if (((plugin.getConfig().getString("Config.Logs.LoggedPlayers").equalsIgnoreCase("all")) || (evtPlayer.hasPermission("LogAll.LogCommands")) || (evtPlayer.hasPermission("LogAll.*")))) {
plugin.logToFile(dateFormate.format(date) +": " +PlayerName +" executed the command: " +Command, "Command.log");
} 
} 
}
