/*
 * An offering altar recipe: the offerings placed on the altar, and what it gives for them.
 */
package landemex.recipes.altar;

import landemex.registries.ModCustomRecipes;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.PlacementInfo;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;

public record OfferingAltarRecipe(List<Ingredient> offerings, ItemStack result) implements Recipe<MultiStackInput> {
	public PlacementInfo placementInfo() {
		return new PlacementInfo(this.offerings);
	}

	@Override
	public ItemStack assemble(MultiStackInput input) {
		return this.result.copy();
	}

	@Override
	public RecipeType<?> getType() {
		return ModCustomRecipes.OFFERING_ALTAR_RECIPE.get();
	}
}
