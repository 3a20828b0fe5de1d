/*
 * The sprint leggings: armour that wears out, and whose upgrade count is kept in the
 * SPRINT_LEGGINGS data component.
 */
package landemex.item.armour;

import landemex.network.data.SprintLeggingsData;
import landemex.registries.data.ModDataComponents;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SprintLeggings extends Item {
	public SprintLeggings() {
		super(375);
	}

	/** The stack's upgrade count; 0 where it carries no upgrade data. */
	public static int upgrades(ItemStack stack) {
		return stack.getOrDefault(ModDataComponents.SPRINT_LEGGINGS.get(), new SprintLeggingsData(0)).upgrades();
	}
}
