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

public class LogAllPlayerOpListener implements Listener {
    private LogAll plugin;
    public LogAllPlayerOpListener(LogAll plugin) {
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
		// Case-insensitive match on the first word. The length check skips a bare "/op" and keeps
		// OnlyCommand[1] in range. A sender without bukkit.command.op.give, or a command that another
		// plugin cancelled, opped no one.
		if (OnlyCommand[0].equalsIgnoreCase("/op") && OnlyCommand.length > 1 && evtPlayer.hasPermission("bukkit.command.op.give")) {
			// Logged for everyone when LoggedPlayers is "all"; otherwise only for holders of
			// LogAll.LogOp or LogAll.*.
			if (plugin.getConfig().getString ("Config.Logs.LoggedPlayers").equalsIgnoreCase("all") || evtPlayer.hasPermission("LogAll.LogOp") || evtPlayer.hasPermission("LogAll.*")) {
				// Written to the same file as deops, so both appear in one timeline.
				plugin.logToFile(dateFormate.format(date) + ": " + PlayerName + " opped " + OnlyCommand[1], "(De)Opped_Players.log");
			}
		}
	}
}
