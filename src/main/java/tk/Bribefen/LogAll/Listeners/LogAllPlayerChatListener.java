/*
 * Appends every chat message of a logged player to Chat.log through LogAll.logToFile. Constructing
 * the listener registers it.
 */
package tk.Bribefen.LogAll.Listeners;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

import tk.Bribefen.LogAll.LogAll;

public class LogAllPlayerChatListener implements Listener {
public LogAllPlayerChatListener(LogAll plugin) {
this.plugin = plugin;
plugin.getServer().getPluginManager().registerEvents(this, plugin);
}

private LogAll plugin;

@EventHandler
public void onPlayerChat(PlayerChatEvent event) {
DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
Date date = new Date();

Player evtPlayer = event.getPlayer();
String PlayerName = evtPlayer.getName();
String Chat = event.getMessage();

// The player needs LogAll.LogChat or LogAll.* unless LoggedPlayers is "all". Lines read "<time> at
// <name> : <message>", with "at" where the other logs put a colon after the time.
if ((plugin.getConfig().getString("Config.Logs.LoggedPlayers").equalsIgnoreCase("all")) || (evtPlayer.hasPermission("LogAll.LogChat")) || (evtPlayer.hasPermission("LogAll.*"))) {
plugin.logToFile(dateFormate.format(date) +" at " +PlayerName +" : " +Chat, "Chat.log");
} 
} 
}
