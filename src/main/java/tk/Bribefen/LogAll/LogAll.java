/*
 * Plugin entry point. On enable it loads the config, reads the log-folder layout into the static
 * LogType, and constructs one listener for each enabled Config.Logs switch. Each of those
 * listeners calls logToFile to append lines under the plugin's data folder. LogType must be set
 * before any listener fires, and the order of calls in onEnable ensures this.
 */
package tk.Bribefen.LogAll;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

import tk.Bribefen.LogAll.Listeners.LogAllBlockBreakListener;
import tk.Bribefen.LogAll.Listeners.LogAllBlockPlaceListener;
import tk.Bribefen.LogAll.Listeners.LogAllCommandPreprocessListener;
import tk.Bribefen.LogAll.Listeners.LogAllEnchantItemListener;
import tk.Bribefen.LogAll.Listeners.LogAllEntityDeathListener;
import tk.Bribefen.LogAll.Listeners.LogAllPlayerBanListener;
import tk.Bribefen.LogAll.Listeners.LogAllPlayerChangedWorldListener;
import tk.Bribefen.LogAll.Listeners.LogAllPlayerChatListener;
import tk.Bribefen.LogAll.Listeners.LogAllPlayerDeathListener;
import tk.Bribefen.LogAll.Listeners.LogAllPlayerDeopListener;
import tk.Bribefen.LogAll.Listeners.LogAllPlayerDropItemListener;
import tk.Bribefen.LogAll.Listeners.LogAllPlayerGameModeChangeListener;
import tk.Bribefen.LogAll.Listeners.LogAllPlayerJoinListener;
import tk.Bribefen.LogAll.Listeners.LogAllPlayerKickListener;
import tk.Bribefen.LogAll.Listeners.LogAllPlayerOpListener;
import tk.Bribefen.LogAll.Listeners.LogAllPlayerPickupItemListener;
import tk.Bribefen.LogAll.Listeners.LogAllPlayerQuitListener;

public class LogAll extends JavaPlugin {
	/**
	 * Accessor for config.yml, built in onEnable. registerEvent and loadConfig read through it,
	 * while the listeners read LoggedPlayers through the plugin's own getConfig.
	 */
	public ConfigAccessor config;
	/**
	 * Folder layout for the log files, matched in logToFile against "none", "yearly", "monthly"
	 * and "daily". It is static, so every listener shares it, and within this class only
	 * loadConfig sets it.
	 */
	public static String LogType;

	public void onDisable()
	{
		System.out.println("--------------------------------------------------");
		System.out.println("[LogAll] Plugin disabled.");
		System.out.println("--------------------------------------------------");
	}

	public void onEnable()
	{
		PluginDescriptionFile descFile = this.getDescription();

		System.out.println("--------------------------------------------------");
		System.out.println("[LogAll] Plugin by "+descFile.getAuthors());
		System.out.println("[LogAll] Version "+descFile.getVersion());
		System.out.println("[LogAll] Plugin enabled!");
		System.out.println("--------------------------------------------------");

		// This must come before loadConfig and registerEvent, which both read through this field.
		config = new ConfigAccessor(this, "config.yml");

		// Creating config
		config.saveDefaultConfig();
		// Loading LogType before listeners are registered means no event reaches logToFile while
		// it is unset.
		loadConfig();
		registerEvent();
	}

	private void registerEvent() {
		// getBoolean gives false for a missing key, so an option left out of config.yml disables
		// its listener.
		boolean logItemdrop = config.getConfig().getBoolean("Config.Logs.Itemdrop");
		boolean logItempickup = config.getConfig().getBoolean("Config.Logs.Itempickup");
		boolean logChat = config.getConfig().getBoolean("Config.Logs.Chat");
		boolean logCommands = config.getConfig().getBoolean("Config.Logs.Commands");
		boolean logQuit = config.getConfig().getBoolean("Config.Logs.Playerquit");
		boolean logJoin = config.getConfig().getBoolean("Config.Logs.Playerjoin");
		boolean logGameMode = config.getConfig().getBoolean("Config.Logs.Gamemode");
		boolean logPlayerChangedWorld = config.getConfig().getBoolean("Config.Logs.PlayerChangedWorld");
		boolean logBlockDestroyed = config.getConfig().getBoolean("Config.Logs.BlockDestroyed");
		boolean logBlockPlaced = config.getConfig().getBoolean("Config.Logs.BlockPlaced");
		boolean logPlayerDeath = config.getConfig().getBoolean("Config.Logs.PlayerDeath");
		boolean logEntityDeath = config.getConfig().getBoolean("Config.Logs.EntityDeath");
		boolean logPlayerKick = config.getConfig().getBoolean("Config.Logs.PlayerKick");
		boolean logPlayerOp = config.getConfig().getBoolean("Config.Logs.PlayerOp");
		boolean logPlayerDeop = config.getConfig().getBoolean("Config.Logs.PlayerDeop");
		boolean logPlayerUnBan = config.getConfig().getBoolean("Config.Logs.Player(Un)Ban");
		// Constructing a listener is enough, because each constructor registers itself with the
		// plugin manager. The new objects are not stored here; the registration holds them.
		if (logItemdrop) {new LogAllPlayerDropItemListener(this);}
		if (logItempickup) {new LogAllPlayerPickupItemListener(this);}
		if (logChat) {new LogAllPlayerChatListener(this);}
		if (logCommands) {new LogAllCommandPreprocessListener(this);}
		if (logQuit) {new LogAllPlayerQuitListener(this);}
		if (logJoin) {new LogAllPlayerJoinListener(this);}
		if (logGameMode) {new LogAllPlayerGameModeChangeListener(this);}
		if (logPlayerChangedWorld) {new LogAllPlayerChangedWorldListener(this);}
		if (logBlockDestroyed) {new LogAllBlockBreakListener(this);}
		if (logBlockPlaced) {new LogAllBlockPlaceListener(this);}
		if (logPlayerDeath) {new LogAllPlayerDeathListener(this);}
		if (logEntityDeath) {new LogAllEntityDeathListener(this);}
		if (logPlayerKick) {new LogAllPlayerKickListener(this);}
		if (logPlayerOp) {new LogAllPlayerOpListener(this);}
		if (logPlayerDeop) {new LogAllPlayerDeopListener(this);}
		if (logPlayerUnBan) {new LogAllPlayerBanListener(this);}
		// The enchant listener has no switch and is registered on every enable.
		new LogAllEnchantItemListener(this);
	}

	/**
	 * Appends one line to FileName under the data folder, in a subfolder chosen by LogType. For
	 * example, "monthly" gives <data folder>/<year>/<month>, with the month unpadded, so 3 rather
	 * than 03.
	 */
	public void logToFile(String Log, String FileName) {
		try {
			// Date's getYear counts from 1900 and getMonth from 0, hence the two adjustments;
			// January becomes folder 1. The day of the month is used as it is.
			Date date = new Date();
			int year = date.getYear() + 1900;
			int month = date.getMonth() + 1;
			int day = date.getDate();

			String path = getDataFolder().getPath();
			String separator = File.separator;
			String dir = null;

			// Matching is exact and case-sensitive. "daily" nests the day under the month under
			// the year; for day 5 of month 1 that gives <data folder>/<year>/1/5.
			switch (LogType){
			case"none" : dir = path;
			break;
			case"yearly" : dir = path +separator +year;
			break;
			case"monthly" : dir = path +separator +year +separator +month;
			break;
			case"daily" : dir = path +separator +year +separator +month +separator +day;
			break;
			}

			File f = new File(dir);

			// mkdirs creates every missing level, so a new year, month or day folder appears with
			// its first line.
			if (!f.exists()) {
				f.mkdirs();
			}
			File SaveTo = new File(f, FileName);

			if (!SaveTo.exists()) {
				SaveTo.createNewFile();
			}
			// The true flag makes the writer append, so each call adds one line and keeps the
			// earlier ones. The file is opened and closed for each line, so nothing stays open
			// between events.
			FileWriter fw = new FileWriter(SaveTo, true);

			PrintWriter pw = new PrintWriter(fw);

			pw.println(Log);
			pw.flush();
			pw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void loadConfig(){

		// Within this class the setting is read only here, during onEnable.
		LogType = config.getConfig().getString("Config.General.LogType");
	}
}
