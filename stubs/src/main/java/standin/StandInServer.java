// Stand-in for a Bukkit server: not the real thing. In its server folder it loads plugins/*.jar,
// enables each plugin, turns one typed player action a line into the event a real server would fire,
// and disables the plugins on stop or at the end of input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer extends Server {
	private static final String USAGE = "Usage: join, quit, chat, command, gamemode, tp, break, place, drop, pickup,"
			+ " enchant, kill, death, kick or stop, each with the words that the README gives";
	private static final Location SPAWN = new Location(new World("world"), 0, 64, 0);

	private final File folder;
	private final List<JavaPlugin> plugins = new ArrayList<>();
	/** Every player who has joined, online or not. */
	private final Map<String, Player> players = new HashMap<>();

	public StandInServer(File folder) {
		this.folder = folder;
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."));
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(jar);
		}
		server.run(new BufferedReader(new InputStreamReader(System.in)));
	}

	/** Loads a plugin jar or classes folder by its plugin.yml, and enables it. */
	public void load(File jarOrFolder) throws IOException, ReflectiveOperationException {
		URLClassLoader loader = new URLClassLoader(new URL[] {jarOrFolder.toURI().toURL()}, getClass().getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins" + File.separator + description.getName()));
		plugin.onEnable();
		plugins.add(plugin);
	}

	/** Performs one action a line until stop or the end of input, then disables the plugins. */
	public void run(BufferedReader in) throws IOException {
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			try {
				perform(line.trim().split("\\s+"));
			} catch (RuntimeException e) {
				System.out.println(USAGE);
			}
		}
		plugins.forEach(JavaPlugin::onDisable);
	}

	/** Every word is read before anything changes, so a line that cannot be read changes nothing. */
	private void perform(String[] w) {
		switch (w[0]) {
		case "join" -> join(w[1], address(w[2]), Set.copyOf(Arrays.asList(w).subList(3, w.length)));
		case "quit" -> quit(player(w[1]));
		case "chat" -> callEvent(new PlayerChatEvent(player(w[1]), rest(w, 2)));
		case "command" -> callEvent(new PlayerCommandPreprocessEvent(player(w[1]), rest(w, 2)));
		case "gamemode" -> callEvent(new PlayerGameModeChangeEvent(player(w[1]), GameMode.valueOf(w[2])));
		case "tp" -> teleport(player(w[1]), new Location(new World(w[2]), number(w[3]), number(w[4]), number(w[5])));
		case "break" -> callEvent(new BlockBreakEvent(block(w), player(w[1])));
		case "place" -> callEvent(new BlockPlaceEvent(block(w), player(w[1])));
		case "drop" -> callEvent(new PlayerDropItemEvent(player(w[1]), item(w)));
		case "pickup" -> callEvent(new PlayerPickupItemEvent(player(w[1]), item(w)));
		case "enchant" -> callEvent(new EnchantItemEvent(player(w[1]),
				new ItemStack(Material.valueOf(w[2]), 1, (short) 0, new LinkedHashMap<>()), enchantments(rest(w, 3).split(" "))));
		case "kill" -> kill(EntityType.valueOf(w[1]), w.length > 2 ? known(w[2]) : null);
		case "death" -> death(player(w[1]), w[2].equals("-") ? null : known(w[2]), rest(w, 3));
		case "kick" -> kick(player(w[1]), rest(w, 2));
		default -> throw new IllegalArgumentException("unknown action " + w[0]);
		}
	}

	private void join(String name, InetSocketAddress address, Set<String> permissions) {
		Player player = new Player(name, address, permissions, SPAWN);
		players.put(name, player);
		callEvent(new PlayerJoinEvent(player));
	}

	private void quit(Player player) {
		callEvent(new PlayerQuitEvent(player));
		player.setOnline(false);
	}

	private void kick(Player player, String reason) {
		callEvent(new PlayerKickEvent(player, reason));
		quit(player);
	}

	/** PlayerChangedWorldEvent fires after the move, and only when the world changes. */
	private void teleport(Player player, Location to) {
		World from = player.getWorld();
		player.teleport(to);
		if (!from.getName().equals(to.getWorld().getName())) {
			callEvent(new PlayerChangedWorldEvent(player, from));
		}
	}

	private void kill(EntityType type, Player killer) {
		LivingEntity entity = new LivingEntity(type, SPAWN);
		entity.setKiller(killer);
		callEvent(new EntityDeathEvent(entity));
	}

	private void death(Player player, Player killer, String message) {
		player.setKiller(killer);
		callEvent(new PlayerDeathEvent(player, message));
	}

	private void callEvent(Event event) {
		getPluginManager().callEvent(event);
	}

	/** A player who is online now. */
	private Player player(String name) {
		Player player = known(name);
		if (!player.isOnline()) {
			throw new IllegalArgumentException(name + " is offline");
		}
		return player;
	}

	/** A player who has joined at some time, online or not. */
	private Player known(String name) {
		return Objects.requireNonNull(players.get(name), name);
	}

	/** The block of break or place: <Material> <data> <x> <y> <z>, in the player's world. */
	private Block block(String[] w) {
		return new Block(Material.valueOf(w[2]), Byte.parseByte(w[3]),
				new Location(player(w[1]).getWorld(), number(w[4]), number(w[5]), number(w[6])));
	}

	/** The item of drop or pickup: <Material> <amount> <durability> [ENCHANTMENT=level ...], at the player. */
	private Item item(String[] w) {
		ItemStack stack = new ItemStack(Material.valueOf(w[2]), number(w[3]), Short.parseShort(w[4]), enchantments(Arrays.copyOfRange(w, 5, w.length)));
		return new Item(stack, player(w[1]).getLocation());
	}

	/** ENCHANTMENT=level words, such as DAMAGE_ALL=3. */
	private static Map<Enchantment, Integer> enchantments(String[] words) {
		Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
		for (String word : words) {
			String[] pair = word.split("=");
			enchantments.put(new Enchantment(pair[0]), Integer.valueOf(pair[1]));
		}
		return enchantments;
	}

	/** The words from the given index on, of which there must be one at least. */
	private static String rest(String[] w, int from) {
		Objects.checkIndex(from, w.length);
		return String.join(" ", Arrays.copyOfRange(w, from, w.length));
	}

	private static int number(String word) {
		return Integer.parseInt(word);
	}

	private static InetSocketAddress address(String ip) {
		try {
			return new InetSocketAddress(InetAddress.getByName(ip), 0);
		} catch (UnknownHostException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
