/*
 * The composter's block entity. Only its rule for how long a mould lasts is here: the cultivated
 * mould lasts twice as long as the plain one.
 */
package landemex.block.entity;

import landemex.registries.blocks.ModBlocks;

import net.minecraft.world.item.ItemStack;

public class ComposterBlockEntity {
	/** Ticks the stack lasts as the composter's mould; 0 for a stack that is not a mould. */
	public static int getMouldUseTime(ItemStack stack) {
		if (stack.is(ModBlocks.MOULD.get().asItem())) return 1200;
		if (stack.is(ModBlocks.MOULD_CULTIVATED.get().asItem())) return 2400;
		return 0;
	}
}
