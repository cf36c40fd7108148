// Stand-in for the Bukkit API: only what LogAll calls, not the real thing.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

/** An item stack lying in a world. */
public class Item extends Entity {
	private final ItemStack itemStack;

	public Item(ItemStack itemStack, Location location) {
		super(EntityType.DROPPED_ITEM, location);
		this.itemStack = itemStack;
	}

	public ItemStack getItemStack() {
		return itemStack;
	}
}
