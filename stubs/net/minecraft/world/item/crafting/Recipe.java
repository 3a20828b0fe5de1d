// Stand-in for Minecraft's Recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public interface Recipe<I> {
	ItemStack assemble(I input);

	RecipeType<?> getType();
}
