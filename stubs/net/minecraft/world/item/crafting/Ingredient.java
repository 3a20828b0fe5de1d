// Stand-in for Minecraft's Ingredient: one item.
package net.minecraft.world.item.crafting;

import java.util.Optional;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.display.SlotDisplay;
import net.minecraft.world.level.ItemLike;

public record Ingredient(Item item) {
	public static Ingredient of(ItemLike item) {
		return new Ingredient(item.asItem());
	}

	/**
	 * Minecraft's displays can also show tags or sets of items.
	 */
	public SlotDisplay display() {
		return new SlotDisplay.ItemSlotDisplay(this.item);
	}

	public static SlotDisplay optionalIngredientToDisplay(Optional<Ingredient> ingredient) {
		return ingredient.map(Ingredient::display).orElse(SlotDisplay.Empty.INSTANCE);
	}
}
