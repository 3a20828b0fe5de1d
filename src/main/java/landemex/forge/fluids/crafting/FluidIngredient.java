/*
 * A fluid ingredient: the fluids it accepts.
 */
package landemex.forge.fluids.crafting;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.material.Fluid;

public record FluidIngredient(List<Holder<Fluid>> fluids) {}
