// Stand-in for the Bukkit API: only what LogAll calls, not the real thing.
package org.bukkit;

/** A short list of common blocks and items, each with its numeric id. */
public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), SAND(12), GRAVEL(13), LOG(17), GLASS(20),
	WOOL(35), TNT(46), TORCH(50), CHEST(54), DIAMOND_ORE(56), WORKBENCH(58), FURNACE(61), IRON_SWORD(267),
	DIAMOND_SWORD(276), DIAMOND_PICKAXE(278), BOW(261), ARROW(262), BREAD(297), DIAMOND_CHESTPLATE(311);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
