/*
 * A blender recipe: item ingredients in order, the first being the vessel, sized fluid
 * ingredients, and the smoothie it makes.
 */
package landemex.recipes.smoothie;

import landemex.forge.fluids.crafting.SizedFluidIngredient;
import landemex.registries.ModCustomRecipes;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.PlacementInfo;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;

public record SmoothieRecipe(List<Ingredient> ingredients, List<SizedFluidIngredient> fluids, ItemStack result) implements Recipe<SmoothieRecipeInput> {
	public PlacementInfo placementInfo() {
		return new PlacementInfo(this.ingredients);
	}

	public List<SizedFluidIngredient> getFluidIngredients() {
		return this.fluids;
	}

	@Override
	public ItemStack assemble(SmoothieRecipeInput input) {
		return this.result.copy();
	}

	@Override
	public RecipeType<?> getType() {
		return ModCustomRecipes.SMOOTHIE_RECIPE.get();
	}
}
