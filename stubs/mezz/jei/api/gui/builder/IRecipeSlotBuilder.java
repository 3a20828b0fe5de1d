// Stand-in for JEI's IRecipeSlotBuilder.
package mezz.jei.api.gui.builder;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.display.SlotDisplay;
import net.minecraft.world.level.material.Fluid;

public interface IRecipeSlotBuilder {
	IRecipeSlotBuilder setStandardSlotBackground();

	IRecipeSlotBuilder setOutputSlotBackground();

	IRecipeSlotBuilder setFluidRenderer(long capacity, boolean showCapacity, int width, int height);

	IRecipeSlotBuilder add(ItemStack stack);

	IRecipeSlotBuilder add(SlotDisplay display);

	IRecipeSlotBuilder add(Fluid fluid, long amount, DataComponentPatch patch);

	IRecipeSlotBuilder addRichTooltipCallback(BiConsumer<IRecipeSlotBuilder, List<Component>> callback);
}
