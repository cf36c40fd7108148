/*
 * Writes a line to Players.log when a player leaves the server, the same file that receives join
 * entries. The constructor registers the listener. The entry holds only the time and the name,
 * with no address.
 */
package tk.Bribefen.LogAll.Listeners;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

import tk.Bribefen.LogAll.LogAll;

public class LogAllPlayerQuitListener implements Listener {
    private LogAll plugin;
    public LogAllPlayerQuitListener(LogAll plugin) {
        this.plugin = plugin;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		Date date = new Date();
		
		Player evtPlayer = event.getPlayer();
		String PlayerName = evtPlayer.getName();
		// The quit is logged when LoggedPlayers is all, in any letter case, or when the player has
		// LogAll.LogQuit or LogAll.*.
		if (plugin.getConfig().getString ("Config.Logs.LoggedPlayers").equalsIgnoreCase("all") || evtPlayer.hasPermission("LogAll.LogQuit") || evtPlayer.hasPermission("LogAll.*")) {
			plugin.logToFile(dateFormate.format(date) + ": " + PlayerName + " left the Game ", "Players.log");
		}
	}
}
