// Stand-in for the Bukkit API: only what LogAll calls, not the real thing.
package org.bukkit.enchantments;

/** An enchantment, known by its name, such as DAMAGE_ALL. */
public class Enchantment {
	private final String name;

	public Enchantment(String name) {
		this.name = name;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Enchantment && ((Enchantment) other).name.equals(name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
