/*
 * A fluid ingredient with the amount a recipe takes of it.
 */
package landemex.forge.fluids.crafting;

public record SizedFluidIngredient(FluidIngredient ingredient, int amount) {}
