// Stand-in for Minecraft's RecipeMap.
package net.minecraft.world.item.crafting;

import java.util.List;

public record RecipeMap(List<RecipeHolder<?>> values) {
	@SuppressWarnings("unchecked")
	public <T extends Recipe<?>> List<RecipeHolder<T>> byType(RecipeType<T> type) {
		// Filters every holder on each call; Minecraft indexes recipes by type.
		return this.values.stream().filter(holder -> holder.value().getType() == type)
				.map(holder -> (RecipeHolder<T>) holder).toList();
	}
}
