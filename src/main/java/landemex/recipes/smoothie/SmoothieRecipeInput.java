/*
 * What the blender holds when a smoothie is made: its items and its fluids.
 */
package landemex.recipes.smoothie;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;

public record SmoothieRecipeInput(List<ItemStack> items, List<Fluid> fluids) {}
