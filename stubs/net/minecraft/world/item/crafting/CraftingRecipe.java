// Stand-in for Minecraft's CraftingRecipe.
package net.minecraft.world.item.crafting;

import net.minecraft.world.level.Level;

public interface CraftingRecipe extends Recipe<CraftingInput> {
	boolean matches(CraftingInput input, Level level);

	@Override
	default RecipeType<?> getType() {
		return RecipeType.CRAFTING;
	}
}
