/*
 * The mod's recipe types, registered under landemex:<name> when the class loads. Each recipe class
 * reports its type, which is how the synced recipes are told apart.
 */
package landemex.registries;

import landemex.Landemex;
import landemex.recipes.altar.OfferingAltarRecipe;
import landemex.recipes.smoothie.SmoothieRecipe;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.crafting.RecipeType;

public final class ModCustomRecipes {
	public static final Supplier<RecipeType<SmoothieRecipe>> SMOOTHIE_RECIPE =
			Landemex.register(BuiltInRegistries.RECIPE_TYPE, "smoothie", new RecipeType<>());
	public static final Supplier<RecipeType<OfferingAltarRecipe>> OFFERING_ALTAR_RECIPE =
			Landemex.register(BuiltInRegistries.RECIPE_TYPE, "offering_altar", new RecipeType<>());

	public static void initialize() {}
}
