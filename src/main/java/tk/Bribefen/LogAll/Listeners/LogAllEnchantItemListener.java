/*
 * Prints a debug line to standard output for each enchantment. There is no config or permission
 * check and nothing is written to a log file. LogAll registers this listener on every enable.
 */
package tk.Bribefen.LogAll.Listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.enchantment.EnchantItemEvent;

import tk.Bribefen.LogAll.LogAll;

public class LogAllEnchantItemListener implements Listener {
public LogAllEnchantItemListener(LogAll plugin) {
this.plugin = plugin;
plugin.getServer().getPluginManager().registerEvents(this, plugin);
}

private LogAll plugin;

@EventHandler
public void onEnchantItem(EnchantItemEvent event) {
String Enchanter = event.getEnchanter().getName();
int ItemId = event.getItem().getType().getId();
String Enchantments = event.getEnchantsToAdd().toString();

// The fields are joined without separators, so the item id runs straight into the enchanter's name
// and the map text.
System.out.println("[LogAll][Debug] " +Enchanter +ItemId +Enchantments);
} 
}
