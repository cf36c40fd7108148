/*
 * Logs each kick to Kick.log, with the player's name in quotes and the reason given for the kick.
 */
package tk.Bribefen.LogAll.Listeners;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;

import tk.Bribefen.LogAll.LogAll;

public class LogAllPlayerKickListener implements Listener {
    private LogAll plugin;
    public LogAllPlayerKickListener(LogAll plugin) {
        this.plugin = plugin;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler
	public void onPlayerKick(PlayerKickEvent event) {
		DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		Date date = new Date();
		
		String reason = event.getReason();
		String PlayerName = event.getPlayer().getName();
		
		// No permission is checked here. A kick is logged only when LoggedPlayers is all, in any
		// letter case, so per-player permissions never enable kick logging.
		if (plugin.getConfig().getString ("Config.Logs.LoggedPlayers").equalsIgnoreCase("all")) {
			plugin.logToFile(dateFormate.format(date) + ": Player \"" + PlayerName + "\" was kicked! Reason: " + reason, "Kick.log");
		}
	}
}
