package tk.Bribefen.LogAll;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One YAML file in the plugin's data folder, whose default copy is bundled in the plugin jar under
 * the same name.
 */
public class ConfigAccessor {
	private final JavaPlugin plugin;
	private final String fileName;
	private final File configFile;
	private FileConfiguration fileConfiguration;

	public ConfigAccessor(JavaPlugin plugin, String fileName) {
		this.plugin = plugin;
		this.fileName = fileName;
		this.configFile = new File(plugin.getDataFolder(), fileName);
	}

	/** The file's contents, read from the data folder when first asked for. */
	public FileConfiguration getConfig() {
		if (fileConfiguration == null) {
			fileConfiguration = YamlConfiguration.loadConfiguration(configFile);
		}
		return fileConfiguration;
	}

	/** Copies the bundled file into the data folder unless one is there already. */
	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			plugin.saveResource(fileName, false);
		}
	}
}
