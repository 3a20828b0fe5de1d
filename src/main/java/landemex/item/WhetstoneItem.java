/*
 * The whetstone, whose level is kept in the WHETSTONE_LEVEL data component.
 */
package landemex.item;

import landemex.registries.data.ModDataComponents;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class WhetstoneItem extends Item {
	public WhetstoneItem() {
		super(0);
	}

	/** The stack's level; 0 where it carries none. */
	public static int level(ItemStack stack) {
		return stack.getOrDefault(ModDataComponents.WHETSTONE_LEVEL.get(), 0);
	}
}
