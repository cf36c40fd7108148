/*
 * Writes a line to Players.log when a player joins, with the time, the name and the IP address.
 * The listener registers itself in its constructor.
 */
package tk.Bribefen.LogAll.Listeners;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import tk.Bribefen.LogAll.LogAll;

public class LogAllPlayerJoinListener implements Listener {
    private LogAll plugin;
    public LogAllPlayerJoinListener(LogAll plugin) {
        this.plugin = plugin;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		Date date = new Date();
		
		Player evtPlayer = event.getPlayer();
		String PlayerName = evtPlayer.getName();
		// Taking the host address of the player's socket address gives the IP as text, without the
		// port.
		String IP = event.getPlayer().getAddress().getAddress().getHostAddress();
		// The join is logged if LoggedPlayers is all, in any case, or if the player has
		// LogAll.LogJoin or LogAll.*.
		if (plugin.getConfig().getString ("Config.Logs.LoggedPlayers").equalsIgnoreCase("all") || evtPlayer.hasPermission("LogAll.LogJoin") || evtPlayer.hasPermission("LogAll.*")) {
			plugin.logToFile(dateFormate.format(date) + ": " + PlayerName + " joined the Game! IP: " + IP, "Players.log");
		}
	}
}
