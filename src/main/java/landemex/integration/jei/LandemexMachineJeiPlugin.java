/*
 * Registers JEI categories for two machines, composting and liquifying. Liquifying has a single
 * fixed recipe turning honey drip into honey fluid. Composting recipes are built only when a
 * client level is loaded: its item registry is searched for the compostable tag, and one recipe is
 * made per mould block, with that mould's use time from ComposterBlockEntity. The shared
 * MachineCategory holds the type, translated title, icon, fixed 156x61 size, arrow and centred
 * text. Each concrete category keys its recipe identifiers on an item registry name.
 */
package landemex.integration.jei;

import landemex.block.entity.ComposterBlockEntity;
import landemex.registries.ModFluids;
import landemex.registries.blocks.ModBlocks;
import landemex.registries.data.tags.ModItemTags;
import landemex.registries.item.ModItems;

import java.util.List;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.display.SlotDisplay;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.material.Fluid;

@JeiPlugin
public final class LandemexMachineJeiPlugin implements IModPlugin {

	private static final String KEY = "jei.landemex.machine.";
	private static final IRecipeType<Compost> COMPOST = IRecipeType.create("landemex", "composting", Compost.class);
	private static final IRecipeType<Liquify> LIQUIFY = IRecipeType.create("landemex", "liquifying", Liquify.class);
	/**
	 * Fixed processing times passed to drawBase as the argument of the "time" line; they are not
	 * taken from the recipe.
	 */
	private static final int COMPOST_TICKS = 200;
	private static final int LIQUIFY_TICKS = 180;
	/**
	 * Fluid amount shown in the liquify output slot, paired with an empty component patch.
	 */
	private static final int HONEY_AMOUNT = 50;

	record Compost(SlotDisplay input, ItemStack mould, int mouldTicks, ItemStack result) {}
	record Liquify(ItemStack input, Fluid fluid) {}

	@Override
	public Identifier getPluginUid() {
		return Identifier.parse("landemex:machine_jei");
	}

	@Override
	public void registerCategories(IRecipeCategoryRegistration registration) {
		IGuiHelper helper = registration.getJeiHelpers().getGuiHelper();
		registration.addRecipeCategories(new CompostCategory(helper), new LiquifyCategory(helper));
	}

	@Override
	public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
		registration.addCraftingStation(COMPOST, ModBlocks.COMPOSTER.get());
		registration.addCraftingStation(LIQUIFY, ModItems.LIQUIFIER.get());
	}

	@Override
	public void registerRecipes(IRecipeRegistration registration) {
		registration.addRecipes(LIQUIFY, List.of(new Liquify(new ItemStack(ModItems.HONEY_DRIP.get()),
				ModFluids.HONEY_STILL.get())));
		// Tag contents come from the client level's registries. When no level is loaded, only the
		// liquify recipe is registered and composting shows nothing.
		ClientLevel level = Minecraft.getInstance().level;
		if (level == null) return;
		// A missing tag, or one with zero entries, also registers no composting recipes.
		level.registryAccess().lookupOrThrow(Registries.ITEM).get(ModItemTags.COMPOSTABLE).ifPresent(tag -> {
			if (tag.size() == 0) return;
			// A single tag display lets one input slot stand for every item in the compostable
			// tag.
			var display = new SlotDisplay.TagSlotDisplay(tag);
			// Builds one recipe each for the plain and cultivated mould. The filter drops any
			// mould whose use time is zero or negative, so if the cultivated mould returned 0,
			// only the plain recipe would remain.
			var recipes = Stream.of(ModBlocks.MOULD.get(), ModBlocks.MOULD_CULTIVATED.get()).map(ItemStack::new)
					.map(mould -> new Compost(display, mould, ComposterBlockEntity.getMouldUseTime(mould),
							new ItemStack(ModItems.COMPOST.get())))
					.filter(r -> r.mouldTicks() > 0).toList();
			registration.addRecipes(COMPOST, recipes);
		});
	}

	private static abstract class MachineCategory<T> implements IRecipeCategory<T> {
		private final IRecipeType<T> type;
		private final Component title;
		private final IDrawable icon, arrow;

		/**
		 * The title argument is a full translation key, unlike the KEY-prefixed lines, and the
		 * icon is drawn from an item-like rather than a stack.
		 */
		MachineCategory(IRecipeType<T> type, String title, IGuiHelper helper, ItemLike item) {
			this.type = type;
			this.title = Component.translatable(title);
			this.icon = helper.createDrawableItemLike(item);
			this.arrow = helper.getRecipeArrow();
		}

		public IRecipeType<T> getRecipeType() { return this.type; }
		public Component getTitle() { return this.title; }
		public IDrawable getIcon() { return this.icon; }
		public int getWidth() { return 156; }
		public int getHeight() { return 61; }

		/**
		 * Draws the arrow at x 69, between the input slots and the output at 115, then the time
		 * line at y 34 with the tick count as its format argument.
		 */
		void drawBase(GuiGraphicsExtractor graphics, int time) {
			this.arrow.draw(graphics, 69, 7);
			text(graphics, Component.translatable(KEY + "time", time), 34);
		}

		void text(GuiGraphicsExtractor graphics, Component text, int y) {
			Font font = Minecraft.getInstance().font;
			graphics.text(font, text, (this.getWidth() - font.width(text)) / 2, y, 0xFF29252F, false);
		}
	}

	private static final class CompostCategory extends MachineCategory<Compost> {
		CompostCategory(IGuiHelper helper) {
			super(COMPOST, "block.landemex.composter", helper, ModBlocks.COMPOSTER.get());
		}

		/**
		 * Both compost recipes share their input and result, so keying on the mould item gives
		 * each a distinct identifier.
		 */
		@Override public Identifier getIdentifier(Compost recipe) {
			return BuiltInRegistries.ITEM.getKey(recipe.mould().getItem());
		}

		@Override public void setRecipe(IRecipeLayoutBuilder builder, Compost recipe, IFocusGroup focuses) {
			builder.addInputSlot(12, 7).setStandardSlotBackground().add(recipe.input());
			// The mould's tooltip and the line drawn at y 47 both show the same mouldTicks value.
			builder.addInputSlot(35, 7).setStandardSlotBackground().add(recipe.mould()).addRichTooltipCallback((v, t) ->
					t.add(Component.translatable(KEY + "mould_time", recipe.mouldTicks())));
			builder.addOutputSlot(115, 7).setOutputSlotBackground().add(recipe.result());
		}

		@Override public void draw(Compost recipe, IRecipeSlotsView slots, GuiGraphicsExtractor graphics, double x, double y) {
			drawBase(graphics, COMPOST_TICKS);
			text(graphics, Component.translatable(KEY + "mould_time", recipe.mouldTicks()), 47);
		}
	}

	private static final class LiquifyCategory extends MachineCategory<Liquify> {
		LiquifyCategory(IGuiHelper helper) {
			super(LIQUIFY, "block.landemex.liquifier", helper, ModItems.LIQUIFIER.get());
		}

		@Override public Identifier getIdentifier(Liquify recipe) {
			return BuiltInRegistries.ITEM.getKey(recipe.input().getItem());
		}

		@Override public void setRecipe(IRecipeLayoutBuilder builder, Liquify recipe, IFocusGroup focuses) {
			builder.addInputSlot(32, 7).setStandardSlotBackground().add(recipe.input());
			// The output is a fluid rather than an item stack: the recipe's fluid, HONEY_AMOUNT of
			// it, with no data components.
			builder.addOutputSlot(115, 7).setOutputSlotBackground().add(recipe.fluid(), HONEY_AMOUNT, DataComponentPatch.EMPTY);
		}

		@Override public void draw(Liquify recipe, IRecipeSlotsView slots, GuiGraphicsExtractor graphics, double x, double y) {
			drawBase(graphics, LIQUIFY_TICKS);
			// Where composting shows the mould time, the second line here shows the powered key.
			text(graphics, Component.translatable(KEY + "powered"), 47);
		}
	}
}
