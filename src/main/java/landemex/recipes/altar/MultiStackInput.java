/*
 * The stacks placed on the offering altar.
 */
package landemex.recipes.altar;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public record MultiStackInput(List<ItemStack> stacks) {}
