/*
 * Logs ban and unban commands to (Un)Banned_Players.log by reading the command text before it
 * runs. It listens at MONITOR priority and skips cancelled events, so it sees the result of other
 * listeners. A line is written only when the first word is /ban or /unban, the sender holds the
 * matching bukkit command permission, and the plugin's logging rule allows it.
 */
package tk.Bribefen.LogAll.Listeners;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

import tk.Bribefen.LogAll.LogAll;

public class LogAllPlayerBanListener implements Listener {
public LogAllPlayerBanListener(LogAll plugin) {
this.plugin = plugin;
plugin.getServer().getPluginManager().registerEvents(this, plugin);
}

private LogAll plugin;

@EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
public void onCommandPreprocess(PlayerCommandPreprocessEvent event) {
DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
Date date = new Date();

Player evtPlayer = event.getPlayer();
String PlayerName = evtPlayer.getName();
String Command = event.getMessage();

// Splits on single spaces. For example, "/ban Steve griefing spawn" becomes 4 parts and is logged
// as "banned Steve ! Reason: griefing spawn". A bare "/ban", a sender without the command's own
// permission, or a cancelled command banned no one.
String[] OnlyCommand = Command.split(" ");
// The first word is compared without regard to case, so "/BAN" also counts. The length check keeps
// index 1 in range.
if (OnlyCommand[0].equalsIgnoreCase("/ban") && OnlyCommand.length > 1 && evtPlayer.hasPermission("bukkit.command.ban.player")){

String complete = PlayerName +" banned " +OnlyCommand[1] +" ! Reason:";
// The words from index 2 on form the reason, each with a space in front. With "/ban Steve" alone
// the line ends in "Reason:" with nothing after it. A doubled space in the command gives an empty
// word and so an extra space.
for (int i = 2; i <OnlyCommand.length; i++){
complete += " " +OnlyCommand[i] ;
}
// Ban lines need LogAll.LogBanns or LogAll.* unless LoggedPlayers is "all".
if (((plugin.getConfig().getString("Config.Logs.LoggedPlayers").equalsIgnoreCase("all")) || (evtPlayer.hasPermission("LogAll.LogBanns")) || (evtPlayer.hasPermission("LogAll.*")))) {
plugin.logToFile(dateFormate.format(date) +": " +complete, "(Un)Banned_Players.log");
} 
}
// Unlike /ban, an /unban with no target is still logged, with the fixed text below.
if (OnlyCommand[0].equalsIgnoreCase("/unban") && evtPlayer.hasPermission("bukkit.command.unban.player")){
String complete;
if (OnlyCommand.length > 1){
complete = PlayerName +" unbanned " +OnlyCommand[1];
}
else{
complete = PlayerName +" executed a useless unban command";
}
// Unban lines are gated by LogAll.LogUnBanns instead, and go to the same file as ban lines.
if (((plugin.getConfig().getString("Config.Logs.LoggedPlayers").equalsIgnoreCase("all")) || (evtPlayer.hasPermission("LogAll.LogUnBanns")) || (evtPlayer.hasPermission("LogAll.*")))) {
plugin.logToFile(dateFormate.format(date) +": " +complete, "(Un)Banned_Players.log");
} 
}
} 
}
