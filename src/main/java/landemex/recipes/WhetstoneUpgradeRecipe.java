/*
 * Crafting recipe that raises a whetstone one level: eight whetstone powder in a ring around a
 * whetstone below level 5. ringCentre, which finds the centre of such a ring, also serves the
 * sprint leggings upgrade.
 */
package landemex.recipes;

import landemex.item.WhetstoneItem;
import landemex.registries.data.ModDataComponents;
import landemex.registries.item.ModItems;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.level.Level;

public class WhetstoneUpgradeRecipe implements CraftingRecipe {
	public static final int MAX_LEVEL = 5;

	@Override
	public boolean matches(CraftingInput input, Level level) {
		ItemStack whetstone = ringCentre(input, ModItems.WHETSTONE_POWDER.get(), ModItems.WHETSTONE.get());
		return !whetstone.isEmpty() && WhetstoneItem.level(whetstone) < MAX_LEVEL;
	}

	/** The matched whetstone, one level up. */
	@Override
	public ItemStack assemble(CraftingInput input) {
		ItemStack whetstone = input.items().get(4).copy();
		whetstone.set(ModDataComponents.WHETSTONE_LEVEL.get(), WhetstoneItem.level(whetstone) + 1);
		return whetstone;
	}

	/**
	 * The centre of a 3 by 3 grid that holds the centre item there and the ring item in all eight
	 * outer cells; an empty stack for any other grid.
	 */
	static ItemStack ringCentre(CraftingInput input, Item ring, Item centre) {
		List<ItemStack> items = input.items();
		if (input.width() != 3 || input.height() != 3 || !items.get(4).is(centre)) return ItemStack.EMPTY;
		for (int i = 0; i < 9; i++) {
			if (i != 4 && !items.get(i).is(ring)) return ItemStack.EMPTY;
		}
		return items.get(4);
	}
}
