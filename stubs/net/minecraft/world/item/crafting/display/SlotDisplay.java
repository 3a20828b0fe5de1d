// Stand-in for Minecraft's SlotDisplay.
package net.minecraft.world.item.crafting.display;

import java.util.List;

import net.minecraft.core.HolderSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface SlotDisplay {
	/**
	 * Takes no argument, while the game's resolveForStacks takes a context map.
	 */
	List<ItemStack> resolveForStacks();

	enum Empty implements SlotDisplay {
		INSTANCE;

		@Override
		public List<ItemStack> resolveForStacks() {
			return List.of();
		}
	}

	record ItemSlotDisplay(Item item) implements SlotDisplay {
		@Override
		public List<ItemStack> resolveForStacks() {
			return List.of(new ItemStack(this.item));
		}
	}

	record TagSlotDisplay(HolderSet.Named<Item> tag) implements SlotDisplay {
		@Override
		public List<ItemStack> resolveForStacks() {
			return this.tag.contents().stream().map(holder -> new ItemStack(holder.value())).toList();
		}
	}
}
