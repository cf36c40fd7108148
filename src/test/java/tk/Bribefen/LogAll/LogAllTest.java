/*
 * Runs the LogAll plugin end to end and checks what it prints to the console and writes to its log
 * files. Each test calls run, which may first write a config.yml into a temporary server folder,
 * captures System.out, loads the plugin from target/classes, registers the optional otherPlugin
 * listener after it, and feeds the given lines to the server as one script. The log helper then
 * reads one file from this month's folder, checks that each line starts with a date, and strips
 * the date so assertions compare only the message. The bundled helper gives the config.yml shipped
 * with the build, which tests edit by plain text replacement, so those keys and values must stay
 * as written there.
 */
package tk.Bribefen.LogAll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import standin.StandInServer;

/** Each test loads target/classes into the stand-in server by its plugin.yml, as a server loads the jar. */
class LogAllTest {
	/**
	 * JUnit gives each test a fresh folder as the server root, so files never carry over between
	 * tests; a test that calls run twice shares one folder, which the config and op tests rely on.
	 */
	@TempDir
	Path dir;
	/** A listener that run registers after LogAll, as another plugin's, or null. */
	private Listener otherPlugin;

	/** Writes config.yml first where one is given, enables LogAll, runs the lines, and returns the console. */
	private String run(String config, String... lines) throws Exception {
		// With null the data folder starts empty, so enabling the plugin must copy the bundled
		// config itself.
		if (config != null) {
			Files.createDirectories(dir.resolve("plugins/LogAll"));
			Files.writeString(dir.resolve("plugins/LogAll/config.yml"), config);
		}
		// Kept so the finally block restores the real stream even when loading or running throws;
		// otherwise later tests would print into a discarded buffer.
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			StandInServer server = new StandInServer(dir.toFile());
			server.load(new File("target/classes"));
			// Registered after load, so at equal priority this listener's handlers come after
			// LogAll's in the manager's list.
			if (otherPlugin != null) {
				server.getPluginManager().registerEvents(otherPlugin, null);
			}
			server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		} finally {
			System.setOut(console);
		}
		// Only reached after the real stream is restored; holds everything printed during the run.
		return out.toString();
	}

	private static String bundled() throws Exception {
		return Files.readString(Path.of("target/classes/config.yml"));
	}

	/** The lines of a log file in this month's folder, each after its dd/MM/yyyy HH:mm:ss date. */
	private List<String> log(String file) throws Exception {
		LocalDate today = LocalDate.now();
		// The month folder is the unpadded month number, so March gives folder 3, not 03.
		Path path = dir.resolve("plugins/LogAll/" + today.getYear() + "/" + today.getMonthValue() + "/" + file);
		// A file that was never created counts as no lines, so tests can assert that nothing was
		// logged.
		if (!Files.exists(path)) {
			return List.of();
		}
		List<String> lines = Files.readAllLines(path);
		lines.forEach(line -> assertTrue(line.matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d.*"), line));
		// dd/MM/yyyy is 10 characters, plus a space and HH:mm:ss, 8 more, makes 19, so
		// substring(19) keeps the message with its leading colon or space.
		return lines.stream().map(line -> line.substring(19)).toList();
	}

	@Test
	void enableWritesTheBundledConfigKeepsAnEditedOneAndHonoursItsFlags() throws Exception {
		// First run with no config: the banner and the disable line must appear, and the
		// config.yml left behind must equal the bundled one.
		String console = run(null);
		assertTrue(console.contains("[LogAll] Plugin by [Bribefen]\n[LogAll] Version 1.0\n"), console);
		assertTrue(console.contains("[LogAll] Plugin disabled."), console);
		Path config = dir.resolve("plugins/LogAll/config.yml");
		assertEquals(bundled(), Files.readString(config));

		// The second run reuses the folder, so the edited file must survive enabling untouched,
		// and Chat: false must stop chat logging while commands still log.
		String edited = bundled().replace("Chat: true", "Chat: false");
		run(edited, "join Alex 203.0.113.7", "chat Alex hello", "command Alex /list");
		assertEquals(edited, Files.readString(config));
		assertEquals(List.of(), log("Chat.log"));
		assertEquals(List.of(": Alex executed the command: /list"), log("Command.log"));
	}

	@Test
	void itemDropsAndPickups() throws Exception {
		// Both expected lines report the coordinates set by the tp line.
		run(null, "join Alex 203.0.113.7", "tp Alex world 5 70 -3", "drop Alex DIAMOND_SWORD 1 12 DAMAGE_ALL=3",
				"pickup Alex ARROW 16 0");
		assertEquals(List.of(
				": Alex dropped 1 DIAMOND_SWORD:12 Enchantment: {DAMAGE_ALL=3} World: world Coordinates:  X: 5  Y: 70  Z: -3",
				": Alex picked up 16 ARROW:0 Enchantment: {} World: world Coordinates:  X: 5  Y: 70  Z: -3"),
				log("Items.log"));
	}

	@Test
	void chat() throws Exception {
		run(null, "join Alex 203.0.113.7", "chat Alex hello there");
		assertEquals(List.of(" at Alex : hello there"), log("Chat.log"));
	}

	@Test
	void commands() throws Exception {
		run(null, "join Alex 203.0.113.7", "command Alex /time set day");
		assertEquals(List.of(": Alex executed the command: /time set day"), log("Command.log"));
	}

	@Test
	void joinWithItsIpAndQuit() throws Exception {
		run(null, "join Alex 203.0.113.7", "quit Alex");
		assertEquals(List.of(": Alex joined the Game! IP: 203.0.113.7", ": Alex left the Game "), log("Players.log"));
	}

	@Test
	void gameModes() throws Exception {
		run(null, "join Alex 203.0.113.7", "gamemode Alex CREATIVE", "gamemode Alex SPECTATOR");
		assertEquals(List.of(": Alex is now in Gamemode CREATIVE", ": Alex is now in Gamemode SPECTATOR"), log("Gamemode.log"));
	}

	@Test
	void worldChange() throws Exception {
		run(null, "join Alex 203.0.113.7", "tp Alex world_nether 10 70 -5");
		assertEquals(List.of(": Alex changed from world 'world' to world 'world_nether' "), log("Worlds.log"));
	}

	@Test
	void blockBreakAndPlace() throws Exception {
		run(null, "join Alex 203.0.113.7", "break Alex STONE 0 10 69 -5", "place Alex WOOL 14 11 69 -5");
		assertEquals(List.of(": Alex destroyed STONE:0 In world: \"world\" Coordinates:  X: 10  Y: 69  Z: -5",
				": Alex placed WOOL:14 World: \"world\" Coordinates:  X: 11  Y: 69  Z: -5"), log("Blocks.log"));
	}

	@Test
	void playerDeath() throws Exception {
		run(null, "join Alex 203.0.113.7", "death Alex - Alex fell from a high place");
		assertEquals(List.of(": Alex fell from a high place"), log("PlayerDeaths.log"));
	}

	@Test
	void entityDeathWithAndWithoutAPlayerKiller() throws Exception {
		run(null, "join Alex 203.0.113.7", "kill ZOMBIE Alex", "kill CREEPER");
		// The kill with no player named is expected to show the creature's own name as the killer.
		assertEquals(List.of(": Alex killed Zombie", ": Creeper killed Creeper"), log("AllDeaths.log"));
	}

	@Test
	void kick() throws Exception {
		run(null, "join Alex 203.0.113.7", "kick Alex Spamming chat");
		assertEquals(List.of(": Player \"Alex\" was kicked! Reason: Spamming chat"), log("Kick.log"));
	}

	@Test
	void opAndDeopOnlyWithATargetTheCommandsPermissionAndNoOtherPluginCancellingIt() throws Exception {
		// Only Alex joins with the op permissions, so Bea's /op and Alex's /op without a target
		// are expected to log nothing; /DEOP checks that the command is matched regardless of
		// case.
		String alex = "join Alex 203.0.113.7 bukkit.command.op.give bukkit.command.op.take";
		run(null, alex, "join Bea 198.51.100.4", "command Alex /op Steve", "command Alex /DEOP Steve", "command Alex /op",
				"command Bea /op Bea");
		List<String> logged = List.of(": Alex opped Steve", ": Alex deopped Steve");
		assertEquals(logged, log("(De)Opped_Players.log"));

		// The second run appends to the same file, so an unchanged list proves that a command
		// cancelled by the other listener adds no line.
		otherPlugin = new CancelsCommands();
		run(null, alex, "command Alex /op Steve");
		assertEquals(logged, log("(De)Opped_Players.log"));
	}

	/** Another plugin's listener, registered after LogAll, that cancels every command. */
	public static class CancelsCommands implements Listener {
		/**
		 * The class and the method must be public, since the manager finds handlers through
		 * getMethods and calls them by reflection.
		 */
		@EventHandler
		public void onCommandPreprocess(PlayerCommandPreprocessEvent event) {
			event.setCancelled(true);
		}
	}

	@Test
	void banWithAReasonUnbanAndABareUnban() throws Exception {
		// The ban reason is every word after the target; the bare /unban has its own message.
		run(null, "join Alex 203.0.113.7 bukkit.command.ban.player bukkit.command.unban.player",
				"command Alex /ban Steve griefing spawn", "command Alex /unban Steve",
				"command Alex /unban");
		assertEquals(List.of(": Alex banned Steve ! Reason: griefing spawn", ": Alex unbanned Steve",
				": Alex executed a useless unban command"), log("(Un)Banned_Players.log"));
	}

	@Test
	void enchantPrintsItsConsoleLine() throws Exception {
		String console = run(null, "join Alex 203.0.113.7", "enchant Alex DIAMOND_PICKAXE DIG_SPEED=4");
		// The debug line runs the player name, the item's numeric id (278 for DIAMOND_PICKAXE in
		// Material) and the enchantment map together with no separators.
		assertTrue(console.contains("[LogAll][Debug] Alex278{DIG_SPEED=4}\n"), console);
	}

	@Test
	void otherLoggedPlayersNeedTheListenersPermissionOrTheWildcard() throws Exception {
		// With LoggedPlayers: some, each player is logged only with that listener's permission or
		// LogAll.*: Alex has the chat one, Bea the wildcard, Carl the kill one.
		run(bundled().replace("LoggedPlayers: all", "LoggedPlayers: some"), "join Alex 203.0.113.7 LogAll.LogChat",
				"join Bea 198.51.100.4 LogAll.*", "join Carl 192.0.2.9 LogAll.LogKills", "chat Alex a", "chat Bea b",
				"chat Carl c", "kill ZOMBIE Carl", "kill ZOMBIE Alex", "kill CREEPER", "death Bea - Bea drowned",
				"kick Alex bye");
		assertEquals(List.of(" at Alex : a", " at Bea : b"), log("Chat.log"));
		// Alex lacks LogAll.LogKills, and the creeper kill with no player killer is expected to
		// log nothing in this mode.
		assertEquals(List.of(": Carl killed Zombie"), log("AllDeaths.log"));
		assertEquals(List.of(), log("PlayerDeaths.log"));
		assertEquals(List.of(), log("Kick.log"));
	}

	@ParameterizedTest
	@ValueSource(strings = {"none", "yearly", "monthly", "daily"})
	void logTypeChoosesTheFolder(String logType) throws Exception {
		// Alex's join alone must create Players.log, so where that file lands shows the folder
		// layout LogType chose.
		run(bundled().replace("LogType: monthly", "LogType: " + logType), "join Alex 203.0.113.7");
		LocalDate today = LocalDate.now();
		String folder = switch (logType) {
		// none puts the logs straight into the data folder.
		case "none" -> "";
		case "yearly" -> today.getYear() + "/";
		case "monthly" -> today.getYear() + "/" + today.getMonthValue() + "/";
		// daily adds the unpadded day of the month, so the 5th gives folder 5.
		default -> today.getYear() + "/" + today.getMonthValue() + "/" + today.getDayOfMonth() + "/";
		};
		assertTrue(Files.exists(dir.resolve("plugins/LogAll/" + folder + "Players.log")), folder);
	}
}
