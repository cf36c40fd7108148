// Stand-in for the Bukkit API: only what LogAll calls, not the real thing.
package org.bukkit.entity;

public enum EntityType {
	PLAYER("Player"), DROPPED_ITEM("Item"), ZOMBIE("Zombie"), SKELETON("Skeleton"), CREEPER("Creeper"),
	SPIDER("Spider"), ENDERMAN("Enderman"), WOLF("Wolf"), COW("Cow"), PIG("Pig"), SHEEP("Sheep"),
	CHICKEN("Chicken"), VILLAGER("Villager");

	private final String name;

	EntityType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
