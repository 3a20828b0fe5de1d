// Stand-in for JEI's Internal.
package mezz.jei.common;

import java.util.List;

import net.minecraft.world.item.crafting.RecipeMap;

public final class Internal {
	private static RecipeMap clientSyncedRecipes = new RecipeMap(List.of());

	public static RecipeMap getClientSyncedRecipes() {
		return clientSyncedRecipes;
	}

	public static void setClientSyncedRecipes(RecipeMap recipes) {
		clientSyncedRecipes = recipes;
	}
}
