/*
 * Records in Gamemode.log each game mode a player switches to. The constructor registers the
 * listener. The handler turns the new mode's numeric value into a name and prints four debug lines
 * to standard output when the value is unknown. It then writes the entry through the plugin's
 * logToFile if the player is covered by the logging settings.
 */
package tk.Bribefen.LogAll.Listeners;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerGameModeChangeEvent;

import tk.Bribefen.LogAll.LogAll;

public class LogAllPlayerGameModeChangeListener implements Listener {
	private LogAll plugin;
	public LogAllPlayerGameModeChangeListener(LogAll plugin) {
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	@EventHandler
	public void onPlayerGameModeChange(PlayerGameModeChangeEvent event) {
		DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		Date date = new Date();
		
		Player evtPlayer = event.getPlayer();
		String PlayerName = evtPlayer.getName();
		// The numeric id is mapped by hand: 0, 1, 2 and 3 become names, and any other id becomes
		// "ERROR".
		int gm = event.getNewGameMode().getValue();
		String GameModeName;
		if (gm == 0) {
			GameModeName = "SURVIVAL";
		} else if (gm == 1) {
			GameModeName = "CREATIVE";
		} else if (gm == 2) {
			GameModeName = "ADVENTURE";
		} else if (gm == 3) {
			GameModeName = "SPECTATOR";
		} else {
			// An unknown id still produces a log entry, with ERROR as the mode name.
			GameModeName = "ERROR";
			System.out.println("[LogAll][Debug][Error!] LogAll failed while getting the GameMode Change Event!");
			System.out.println("[LogAll][Debug][Error!] This player performed a gamemode change: " + PlayerName);
			System.out.println("[LogAll][Debug][Error!] " + "Please update LogAll and if there is no update, report this error.");
			System.out.println("[LogAll][Debug][Error!] Error occurred in LogAllPlayerGameModeChangeListener");
		}
		// The name is worked out before this check, so the console warning for an unknown id also
		// appears for a player who is not logged. Only the new mode is recorded; the previous one
		// is never read.
		if (plugin.getConfig().getString ("Config.Logs.LoggedPlayers").equalsIgnoreCase("all") || evtPlayer.hasPermission("LogAll.LogGamemode") || evtPlayer.hasPermission("LogAll.*")) {
			plugin.logToFile(dateFormate.format(date) + ": " + PlayerName + " is now in Gamemode " + GameModeName, "Gamemode.log");
		}
	}
}
