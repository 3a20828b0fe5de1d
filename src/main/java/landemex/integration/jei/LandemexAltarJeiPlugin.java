/*
 * Adds two JEI recipe categories for the altar, repair and attunement. registerCategories builds
 * the category objects, and registerRecipeCatalysts links each recipe type to the altar block that
 * performs it. registerRecipes generates one repair recipe from every damageable item stack JEI
 * knows, and adds attunement recipes from a fixed list of essence-to-altar pairs. A shared
 * abstract Category supplies the translated title, icon, fixed 174x91 size and centred text, while
 * each subclass lays out its own slots and instruction lines. The REPAIR and ATTUNE types are the
 * keys that tie categories, catalysts and recipes together.
 */
package landemex.integration.jei;

import landemex.registries.blocks.ModBlocks;
import landemex.registries.item.ModItems;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

@JeiPlugin
public final class LandemexAltarJeiPlugin implements IModPlugin {

	public static final IRecipeType<Repair> REPAIR = IRecipeType.create("landemex", "altar_repair", Repair.class);
	public static final IRecipeType<Attune> ATTUNE = IRecipeType.create("landemex", "altar_attunement", Attune.class);
	/**
	 * Prefix for every translation key here; a suffix is appended, so "repair" becomes
	 * jei.landemex.altar.repair.
	 */
	private static final String KEY = "jei.landemex.altar.";

	@Override
	public Identifier getPluginUid() {
		return Identifier.parse("landemex:altar_workflows_jei");
	}

	@Override
	public void registerCategories(IRecipeCategoryRegistration registration) {
		IGuiHelper guiHelper = registration.getJeiHelpers().getGuiHelper();
		registration.addRecipeCategories(new RepairCategory(guiHelper), new AttuneCategory(guiHelper));
	}

	@Override
	public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
		registration.addCraftingStation(REPAIR, ModBlocks.ALTAR_REPAIR.get());
		registration.addCraftingStation(ATTUNE, ModBlocks.ALTAR_BASE.get());
	}

	@Override
	public void registerRecipes(IRecipeRegistration registration) {
		// Every damageable item is shown at half durability, repaired to full
		var repairs = new ArrayList<Repair>();
		for (ItemStack stack : registration.getIngredientManager().getAllIngredients(VanillaTypes.ITEM_STACK)) {
			// With max damage 1 or less, the half-damage stack below would be clamped to full
			// wear, so there is no partly damaged example to show and the item is skipped.
			if (!stack.isDamageableItem() || stack.getMaxDamage() <= 1) continue;
			// Copying leaves the stack in JEI's ingredient list untouched, and the count is forced
			// to 1 so the slot shows a single item.
			ItemStack pre = stack.copy();
			pre.setCount(1);
			// Example: max damage 250 gives damage 125; max damage 3 gives 1 (integer division).
			// The input therefore always carries some damage and differs from the repaired output.
			pre.setDamageValue(Math.max(1, pre.getMaxDamage() / 2));
			// The output is copied from the damaged input, so everything except the damage value
			// matches.
			ItemStack post = pre.copy();
			post.setDamageValue(0);
			repairs.add(new Repair(pre, post));
		}
		registration.addRecipes(REPAIR, repairs);
		// Each pair puts an essence item in the station slot and shows the given altar block as
		// the result of the base.
		registration.addRecipes(ATTUNE, List.of(
				new Attune(new ItemStack(ModItems.BIO_VELOCITY.get()), new ItemStack(ModBlocks.ALTAR_EXPERIENCE.get())),
				new Attune(new ItemStack(ModItems.ELASTIC_FIBER.get()), new ItemStack(ModBlocks.ALTAR_REPAIR.get())),
				new Attune(new ItemStack(ModItems.RED_GEM.get()), new ItemStack(ModBlocks.ALTAR_LIGHTNING.get())),
				new Attune(new ItemStack(ModItems.BIO_LUMINESCENCE.get()), new ItemStack(ModBlocks.ALTAR_HEALING.get()))));
	}

	/**
	 * Shared base for both altar categories. The title is looked up under KEY plus the suffix, the
	 * icon is drawn from the given stack, and the arrow is JEI's standard recipe arrow.
	 */
	private static abstract class Category<T> implements IRecipeCategory<T> {
		final IRecipeType<T> type;
		final String title;
		final IDrawable icon, arrow;

		Category(IRecipeType<T> type, String title, ItemStack stack, IGuiHelper helper) {
			this.type = type;
			this.title = title;
			this.icon = helper.createDrawableItemStack(stack);
			this.arrow = helper.getRecipeArrow();
		}

		public IRecipeType<T> getRecipeType() {return this.type;}
		public Component getTitle() {return Component.translatable(KEY + this.title);}
		public IDrawable getIcon() {return this.icon;}
		public int getWidth() {return 174;}
		public int getHeight() {return 91;}

		/**
		 * Centres a translated line: x = (174 - text width) / 2, so text 100 pixels wide starts at
		 * x 37. It is drawn in a fixed colour without shadow.
		 */
		void text(GuiGraphicsExtractor graphics, String key, int y) {
			Font font = Minecraft.getInstance().font;
			Component c = Component.translatable(KEY + key);
			graphics.text(font, c, (this.getWidth() - font.width(c)) / 2, y, 0xFF29252F, false);
		}
	}

	private static final class RepairCategory extends Category<Repair> {
		RepairCategory(IGuiHelper helper) {
			super(REPAIR, "repair", new ItemStack(ModBlocks.ALTAR_REPAIR.get()), helper);
		}

		@Override public void setRecipe(IRecipeLayoutBuilder builder, Repair recipe, IFocusGroup group) {
			// Left to right: damaged input at x 15, wand at 51, arrow drawn at 79, repaired output
			// at 119, and the base at 147.
			builder.addInputSlot(15, 7).setStandardSlotBackground().add(recipe.input());
			// The wand sits in a crafting-station slot rather than an input slot, and its tooltip
			// adds the wand_cost line.
			builder.addSlot(RecipeIngredientRole.CRAFTING_STATION, 51, 7).setStandardSlotBackground()
					.add(new ItemStack(ModItems.WAND_OF_ANIMATION.get()))
					.addRichTooltipCallback((v, t) -> t.add(Component.translatable(KEY + "wand_cost")));
			builder.addOutputSlot(119, 7).setOutputSlotBackground().add(recipe.output());
			// The altar base is listed as a second output, with the base_returns tooltip.
			builder.addOutputSlot(147, 7).setStandardSlotBackground().add(new ItemStack(ModBlocks.ALTAR_BASE.get()))
					.addRichTooltipCallback((v, t) -> t.add(Component.translatable(KEY + "base_returns")));
		}

		@Override public void draw(Repair recipe, IRecipeSlotsView slots, GuiGraphicsExtractor graphics, double x, double y) {
			// Four instruction lines sit 13 pixels apart, starting at y 33 below the slot row at y
			// 7.
			this.arrow.draw(graphics, 79, 7);
			text(graphics, "repair_ticks", 33);
			text(graphics, "drop", 46);
			text(graphics, "example", 59);
			text(graphics, "base_returns", 72);
		}
	}

	private static final class AttuneCategory extends Category<Attune> {
		AttuneCategory(IGuiHelper helper) {
			super(ATTUNE, "attune", new ItemStack(ModBlocks.ALTAR_BASE.get()), helper);
		}

		@Override public void setRecipe(IRecipeLayoutBuilder builder, Attune recipe, IFocusGroup group) {
			// The altar base is always the input; only the essence and the resulting altar change
			// between attunement recipes.
			builder.addInputSlot(20, 7).setStandardSlotBackground().add(new ItemStack(ModBlocks.ALTAR_BASE.get()));
			builder.addSlot(RecipeIngredientRole.CRAFTING_STATION, 51, 7).setStandardSlotBackground().add(recipe.essence());
			builder.addOutputSlot(126, 7).setOutputSlotBackground().add(recipe.output());
		}

		@Override public void draw(Attune recipe, IRecipeSlotsView slots, GuiGraphicsExtractor graphics, double x, double y) {
			// The arrow at x 86 sits between the essence slot at 51 and the output at 126; the
			// three lines are 14 pixels apart.
			this.arrow.draw(graphics, 86, 7);
			text(graphics, "click_base", 34);
			text(graphics, "retained", 48);
			text(graphics, "activate", 62);
		}
	}

	/**
	 * Plain holders for the stacks each category displays; they carry no behaviour.
	 */
	public record Repair(ItemStack input, ItemStack output) {}
	public record Attune(ItemStack essence, ItemStack output) {}
}
