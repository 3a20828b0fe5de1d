/*
 * Crafting recipe that gives sprint leggings below tier 9 one more upgrade. Two grids match: the
 * leggings in a ring of eight bio velocity, or a grid holding only the leggings and one
 * supernatural velocity, anywhere.
 */
package landemex.recipes;

import landemex.item.armour.SprintLeggings;
import landemex.network.data.SprintLeggingsData;
import landemex.registries.data.ModDataComponents;
import landemex.registries.item.ModItems;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.level.Level;

public class SprintLeggingsUpgradeRecipe implements CraftingRecipe {
	public static final int MAX_UPGRADES = 9;

	@Override
	public boolean matches(CraftingInput input, Level level) {
		ItemStack leggings = leggings(input);
		return !leggings.isEmpty() && SprintLeggings.upgrades(leggings) < MAX_UPGRADES;
	}

	/** The matched leggings, one tier up. */
	@Override
	public ItemStack assemble(CraftingInput input) {
		ItemStack leggings = leggings(input).copy();
		leggings.set(ModDataComponents.SPRINT_LEGGINGS.get(), new SprintLeggingsData(SprintLeggings.upgrades(leggings) + 1));
		return leggings;
	}

	/** The leggings of either grid this recipe takes; an empty stack for any other grid. */
	private static ItemStack leggings(CraftingInput input) {
		Item leggings = ModItems.SPRINT_LEGGINGS.get();
		List<ItemStack> stacks = input.items().stream().filter(stack -> !stack.isEmpty()).toList();
		if (stacks.size() == 2 && stacks.stream().anyMatch(stack -> stack.is(ModItems.SUPERNATURAL_VELOCITY.get()))) {
			return stacks.stream().filter(stack -> stack.is(leggings)).findFirst().orElse(ItemStack.EMPTY);
		}
		return WhetstoneUpgradeRecipe.ringCentre(input, ModItems.BIO_VELOCITY.get(), leggings);
	}
}
