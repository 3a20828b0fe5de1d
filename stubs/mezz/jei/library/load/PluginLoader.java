// Stand-in for JEI's plug-in loader and runtime: loads plug-ins in JEI's order and lays out their recipes.
package mezz.jei.library.load;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.ICraftingGridHelper;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.subtypes.IIngredientSubtypeInterpreter;
import mezz.jei.api.ingredients.subtypes.UidContext;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.category.extensions.vanilla.crafting.ICraftingCategoryExtension;
import mezz.jei.api.recipe.category.extensions.vanilla.crafting.IExtendableCraftingRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.registration.IExtraIngredientRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.ISubtypeRegistration;
import mezz.jei.api.registration.IVanillaCategoryExtensionRegistration;
import mezz.jei.api.runtime.IIngredientManager;
import mezz.jei.common.Internal;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.display.SlotDisplay;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.material.Fluid;

public final class PluginLoader implements ISubtypeRegistration, IExtraIngredientRegistration, IRecipeCategoryRegistration,
		IVanillaCategoryExtensionRegistration, IExtendableCraftingRecipeCategory, IRecipeRegistration, IRecipeCatalystRegistration,
		IJeiHelpers, IGuiHelper, IIngredientManager {
	private static final IFocusGroup NO_FOCUS = new IFocusGroup() {};
	private final Map<Item, IIngredientSubtypeInterpreter<ItemStack>> subtypes = new HashMap<>();
	private final List<ItemStack> extras = new ArrayList<>();
	private final Map<Class<?>, ICraftingCategoryExtension<?>> extensions = new LinkedHashMap<>();
	public final Map<Identifier, IRecipeCategory<?>> categories = new LinkedHashMap<>();
	public final Map<Identifier, List<Object>> recipes = new LinkedHashMap<>();
	public final Map<Identifier, List<ItemLike>> catalysts = new LinkedHashMap<>();

	public PluginLoader(IModPlugin... plugins) {
		List<IModPlugin> all = List.of(plugins);
		all.forEach(plugin -> plugin.registerItemSubtypes(this));
		all.forEach(plugin -> plugin.registerExtraIngredients(this));
		all.forEach(plugin -> plugin.registerCategories(this));
		all.forEach(plugin -> plugin.registerVanillaCategoryExtensions(this));
		// JEI's own crafting category takes every synced crafting recipe before the plug-ins add theirs.
		this.addRecipes(RecipeTypes.CRAFTING, Internal.getClientSyncedRecipes().byType(RecipeType.CRAFTING));
		all.forEach(plugin -> plugin.registerRecipes(this));
		all.forEach(plugin -> plugin.registerRecipeCatalysts(this));
	}

	@Override
	public void registerSubtypeInterpreter(Item item, IIngredientSubtypeInterpreter<ItemStack> interpreter) {
		this.subtypes.put(item, interpreter);
	}

	@Override
	public void addExtraItemStacks(Collection<ItemStack> stacks) {
		this.extras.addAll(stacks);
	}

	@Override
	public IJeiHelpers getJeiHelpers() {
		return this;
	}

	@Override
	public IGuiHelper getGuiHelper() {
		return this;
	}

	@Override
	public void addRecipeCategories(IRecipeCategory<?>... categories) {
		for (IRecipeCategory<?> category : categories) {
			this.categories.put(category.getRecipeType().getUid(), category);
		}
	}

	@Override
	public IExtendableCraftingRecipeCategory getCraftingCategory() {
		return this;
	}

	@Override
	public <R extends CraftingRecipe> void addExtension(Class<? extends R> recipeClass, ICraftingCategoryExtension<R> extension) {
		this.extensions.put(recipeClass, extension);
	}

	@Override
	public IIngredientManager getIngredientManager() {
		return this;
	}

	@Override
	public <T> void addRecipes(IRecipeType<T> type, List<T> recipes) {
		this.recipes.computeIfAbsent(type.getUid(), uid -> new ArrayList<>()).addAll(recipes);
	}

	@Override
	public void addCraftingStation(IRecipeType<?> type, ItemLike... items) {
		this.catalysts.computeIfAbsent(type.getUid(), uid -> new ArrayList<>()).addAll(List.of(items));
	}

	@Override
	public IDrawable createDrawableItemStack(ItemStack stack) {
		// Stub drawables draw nothing and only record a label with the given x and y in the
		// graphics' drawn list; JEI renders the item stack, item or arrow.
		return drawable("item " + stack);
	}

	@Override
	public IDrawable createDrawableItemLike(ItemLike item) {
		return drawable("item " + item);
	}

	@Override
	public IDrawable getRecipeArrow() {
		return drawable("recipe arrow");
	}

	private static IDrawable drawable(String what) {
		return (graphics, x, y) -> graphics.drawn.add(new GuiGraphicsExtractor.Drawn(what, x, y));
	}

	/** Registered items, then extra stacks, one per entry: an item's subtype interpreter tells its stacks apart. */
	@Override
	@SuppressWarnings("unchecked")
	public <V> Collection<V> getAllIngredients(IIngredientType<V> type) {
		// The type argument is not checked, so registered items and extra stacks come back
		// whatever type is asked for, while JEI gives only the ingredients of that type.
		Map<String, ItemStack> entries = new LinkedHashMap<>();
		Stream.concat(BuiltInRegistries.ITEM.stream().map(ItemStack::new), this.extras.stream()).forEach(stack -> {
			IIngredientSubtypeInterpreter<ItemStack> interpreter = this.subtypes.get(stack.getItem());
			entries.putIfAbsent(stack.getItem() + (interpreter == null ? "" : "#" + interpreter.apply(stack, UidContext.Ingredient)), stack);
		});
		return (Collection<V>) entries.values();
	}

	/** Every recipe of the type with this uid, laid out as JEI shows it. */
	public List<Layout> layouts(String uid) {
		Identifier id = Identifier.parse(uid);
		return this.recipes.getOrDefault(id, List.of()).stream().map(recipe -> this.layout(id, recipe)).toList();
	}

	@SuppressWarnings("unchecked")
	private <T> Layout layout(Identifier uid, T recipe) {
		Layout layout = new Layout();
		IRecipeCategory<T> category = (IRecipeCategory<T>) this.categories.get(uid);
		if (category != null) {
			category.setRecipe(layout, recipe, NO_FOCUS);
			// Draw runs once, with the mouse at 0,0, so only what the category draws for that
			// position is recorded; JEI redraws each frame with the real mouse position.
			category.draw(recipe, layout, layout.graphics, 0, 0);
			layout.ids = Stream.ofNullable(category.getIdentifier(recipe)).toList();
			return layout;
		}
		// JEI's crafting category lays a recipe out through the extension registered for its class.
		RecipeHolder<CraftingRecipe> holder = (RecipeHolder<CraftingRecipe>) recipe;
		ICraftingCategoryExtension<CraftingRecipe> extension = (ICraftingCategoryExtension<CraftingRecipe>) this.extensions.entrySet()
				.stream().filter(entry -> entry.getKey().isInstance(holder.value())).findFirst().orElseThrow().getValue();
		extension.setRecipe(holder, layout, layout, NO_FOCUS);
		layout.ids = extension.getSourceRecipeIds(holder);
		return layout;
	}

	/** One recipe as laid out; focus links hold slot indices. */
	public static final class Layout implements IRecipeLayoutBuilder, ICraftingGridHelper, IRecipeSlotsView {
		public final List<Slot> slots = new ArrayList<>();
		public final List<List<Integer>> focusLinks = new ArrayList<>();
		public final GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		public boolean shapeless;
		public List<Identifier> ids;

		@Override
		public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
			Slot slot = new Slot(role, x, y);
			this.slots.add(slot);
			return slot;
		}

		@Override
		public void createFocusLink(IRecipeSlotBuilder... slots) {
			this.focusLinks.add(Stream.of(slots).map(this.slots::indexOf).toList());
		}

		@Override
		public void setShapeless() {
			this.shapeless = true;
		}

		/** JEI's crafting grid: cells 18 pixels apart from 1,1, row by row. */
		@Override
		public List<IRecipeSlotBuilder> createAndSetInputs(IRecipeLayoutBuilder builder, List<List<ItemStack>> inputs, int width, int height) {
			List<IRecipeSlotBuilder> grid = new ArrayList<>();
			// Only width times height slots are made, so a zero width gives an empty list and no
			// shapeless mark; JEI's grid helper always lays out nine slots in three rows of three,
			// and treats a zero width or height as shapeless.
			for (int i = 0; i < width * height; i++) {
				IRecipeSlotBuilder slot = builder.addInputSlot(1 + i % width * 18, 1 + i / width * 18);
				inputs.get(i).forEach(slot::add);
				grid.add(slot);
			}
			return grid;
		}

		@Override
		public IRecipeSlotBuilder createAndSetOutputs(IRecipeLayoutBuilder builder, List<ItemStack> outputs) {
			IRecipeSlotBuilder slot = builder.addOutputSlot(95, 19);
			outputs.forEach(slot::add);
			return slot;
		}
	}

	public static final class Slot implements IRecipeSlotBuilder {
		public final RecipeIngredientRole role;
		public final int x, y;
		public String background = "none";
		public final List<Object> contents = new ArrayList<>();
		private final List<BiConsumer<IRecipeSlotBuilder, List<Component>>> tooltips = new ArrayList<>();

		Slot(RecipeIngredientRole role, int x, int y) {
			this.role = role;
			this.x = x;
			this.y = y;
		}

		public List<String> tooltip() {
			List<Component> lines = new ArrayList<>();
			this.tooltips.forEach(callback -> callback.accept(this, lines));
			return lines.stream().map(Component::getString).toList();
		}

		@Override
		public IRecipeSlotBuilder setStandardSlotBackground() {
			this.background = "standard";
			return this;
		}

		@Override
		public IRecipeSlotBuilder setOutputSlotBackground() {
			this.background = "output";
			return this;
		}

		@Override
		public IRecipeSlotBuilder setFluidRenderer(long capacity, boolean showCapacity, int width, int height) {
			// Capacity, size and showCapacity are ignored in this stub, unlike JEI, where they set
			// up the slot's fluid rendering.
			return this;
		}

		@Override
		public IRecipeSlotBuilder add(ItemStack stack) {
			this.contents.add(stack);
			return this;
		}

		@Override
		public IRecipeSlotBuilder add(SlotDisplay display) {
			this.contents.addAll(display.resolveForStacks());
			return this;
		}

		@Override
		public IRecipeSlotBuilder add(Fluid fluid, long amount, DataComponentPatch patch) {
			// The fluid is stored as text, for example "1000 " followed by the fluid, and the
			// component patch is dropped; JEI keeps it as a fluid ingredient.
			this.contents.add(amount + " " + fluid);
			return this;
		}

		@Override
		public IRecipeSlotBuilder addRichTooltipCallback(BiConsumer<IRecipeSlotBuilder, List<Component>> callback) {
			this.tooltips.add(callback);
			return this;
		}

		@Override
		public String toString() {
			return this.role + " at " + this.x + "," + this.y + " (" + this.background + ") " + this.contents
					+ (this.tooltips.isEmpty() ? "" : " tooltip " + this.tooltip());
		}
	}
}
