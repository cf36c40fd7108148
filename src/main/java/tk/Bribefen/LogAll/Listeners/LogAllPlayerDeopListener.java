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

public class LogAllPlayerDeopListener implements Listener {
    private LogAll plugin;
    public LogAllPlayerDeopListener(LogAll plugin) {
        this.plugin = plugin;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
	public void onCommandPreprocess(PlayerCommandPreprocessEvent event) {
		DateFormat dateFormate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		Date date = new Date();
		
		Player evtPlayer = event.getPlayer();
		String PlayerName = evtPlayer.getName();
		
		String Command = event.getMessage();
		String[] OnlyCommand = Command.split(" ");
		// Split is on single spaces, so OnlyCommand[0] is the command word with its slash and
		// OnlyCommand[1] the target. The length check keeps a bare "/deop" from being logged or
		// indexed past the end. A sender without bukkit.command.op.take, or a cancelled command,
		// deopped no one.
		if (OnlyCommand[0].equalsIgnoreCase("/deop") && OnlyCommand.length > 1 && evtPlayer.hasPermission("bukkit.command.op.take")) {
			// With LoggedPlayers set to "all" every sender is logged; otherwise only holders of
			// LogAll.LogDeop or LogAll.*.
			if (plugin.getConfig().getString ("Config.Logs.LoggedPlayers").equalsIgnoreCase("all") || evtPlayer.hasPermission("LogAll.LogDeop") || evtPlayer.hasPermission("LogAll.*")) {
				// Shares its file with the op listener.
				plugin.logToFile(dateFormate.format(date) + ": " + PlayerName + " deopped " + OnlyCommand[1], "(De)Opped_Players.log");
			}
		}
	}
}
