/*
 * Shows two custom machine recipe kinds in JEI: blender smoothie recipes and offering altar
 * recipes. Both share the one Display record and the one Category class, and the recipe type
 * passed to the Category picks the layout. registerRecipes turns each synced recipe into a Display
 * by reading its placement ingredients, its fluids (blender only) and the result of assembling it
 * with empty input. Category.setRecipe lays the items out in a top row, any fluids in a second row
 * and the output on the right. draw adds the arrow and a centred line with the category's tick
 * count.
 */
package landemex.integration.jei;

import landemex.forge.fluids.crafting.SizedFluidIngredient;
import landemex.recipes.altar.MultiStackInput;
import landemex.recipes.altar.OfferingAltarRecipe;
import landemex.recipes.smoothie.SmoothieRecipe;
import landemex.recipes.smoothie.SmoothieRecipeInput;
import landemex.registries.ModCustomRecipes;
import landemex.registries.blocks.ModBlocks;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.common.Internal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeMap;
import net.minecraft.world.item.crafting.display.SlotDisplay;
import net.minecraft.world.level.ItemLike;

@JeiPlugin
public final class LandemexRecipeMachinesJeiPlugin implements IModPlugin {
    /**
     * BLENDER and ALTAR also act as layout switches, since Category compares its type to BLENDER
     * by reference in getHeight and setRecipe.
     */
    private static final IRecipeType<Display> BLENDER = IRecipeType.create("landemex", "blending", Display.class);

    private static final IRecipeType<Display> ALTAR = IRecipeType.create("landemex", "offering_altar", Display.class);

    /**
     * Prefix for the translation keys; the code appends "blender", "altar", "vessel" or "time" to
     * it.
     */
    private static final String TEXT = "jei.landemex.recipe_machine.";

    /**
     * BLEND_TICKS and ALTAR_TICKS reach the screen only as the argument of the time text that
     * Category.draw renders.
     */
    private static final int BLEND_TICKS = 432;

    private static final int ALTAR_TICKS = 450;

    /**
     * One entry per recipe for either category; fluids is always empty for altar recipes, so their
     * second row of slots is never built.
     */
    record Display(Identifier id, List<SlotDisplay> items, List<SizedFluidIngredient> fluids, ItemStack output) {}

    @Override
    public Identifier getPluginUid() {
        return Identifier.parse("landemex:recipe_machines_jei");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        IGuiHelper helper = registration.getJeiHelpers().getGuiHelper();
        registration.addRecipeCategories(
                new Category(BLENDER, TEXT + "blender", ModBlocks.BLENDER.get(), BLEND_TICKS, helper),
                new Category(ALTAR, TEXT + "altar", ModBlocks.OFFERING_ALTAR.get(), ALTAR_TICKS, helper));
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        registration.addCraftingStation(BLENDER, ModBlocks.BLENDER.get());
        registration.addCraftingStation(ALTAR, ModBlocks.OFFERING_ALTAR.get());
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Recipes come from the client-synced recipe map, so only recipes the client has received
        // are listed.
        RecipeMap recipes = Internal.getClientSyncedRecipes();
        List<Display> blend = recipes.byType(ModCustomRecipes.SMOOTHIE_RECIPE.get()).stream()
                .map(holder -> {
                    SmoothieRecipe recipe = holder.value();
                    // The item list follows placementInfo order, which sets each slot's column and
                    // which slot gets the vessel tooltip; the output comes from assemble with two
                    // empty lists, so it never depends on the actual ingredients.
                    return new Display(holder.id().identifier(),
                            recipe.placementInfo().ingredients().stream()
                                    .map(Ingredient::display)
                                    .toList(),
                            recipe.getFluidIngredients(),
                            recipe.assemble(new SmoothieRecipeInput(List.of(), List.of())));
                })
                .toList();

        // Same conversion as the blender, but with an empty fluid list and an empty
        // MultiStackInput for assemble.
        List<Display> altar = recipes.byType(ModCustomRecipes.OFFERING_ALTAR_RECIPE.get()).stream()
                .map(holder -> {
                    OfferingAltarRecipe recipe = holder.value();
                    return new Display(holder.id().identifier(),
                            recipe.placementInfo().ingredients().stream()
                                    .map(Ingredient::display)
                                    .toList(),
                            List.of(),
                            recipe.assemble(new MultiStackInput(List.of())));
                })
                .toList();

        registration.addRecipes(BLENDER, blend);
        registration.addRecipes(ALTAR, altar);
    }

    /**
     * Both categories use this one class; every difference between them comes from the type, key,
     * catalyst item and tick count passed to the constructor.
     */
    private static final class Category implements IRecipeCategory<Display> {
        private final IRecipeType<Display> type;

        private final Component title;

        private final IDrawable icon;

        private final IDrawable arrow;

        private final int ticks;

        Category(IRecipeType<Display> type, String key, ItemLike item, int ticks, IGuiHelper helper) {
            this.type = type;
            this.title = Component.translatable(key);
            this.ticks = ticks;
            this.icon = helper.createDrawableItemLike(item);
            this.arrow = helper.getRecipeArrow();
        }

        @Override
        public IRecipeType<Display> getRecipeType() {
            return type;
        }

        @Override
        public Component getTitle() {
            return title;
        }

        @Override
        public IDrawable getIcon() {
            return icon;
        }

        @Override
        public int getWidth() {
            return 177;
        }

        @Override
        public int getHeight() {
            // The blender is 66 high to fit the fluid row at y 30 above the time text; the altar
            // has no fluid row and stops at 47.
            return type == BLENDER ? 66 : 47;
        }

        @Override
        public Identifier getIdentifier(Display recipe) {
            return recipe.id();
        }

        @Override
        public void setRecipe(IRecipeLayoutBuilder builder, Display display, IFocusGroup focuses) {
            // Items sit in one row, 20 pixels apart from x 5: item 0 at x 5 and item 2 at x 45,
            // all at y 7.
            for (int i = 0; i < display.items().size(); i++) {
                IRecipeSlotBuilder slot = builder.addInputSlot(5 + i * 20, 7)
                        .setStandardSlotBackground()
                        .add(display.items().get(i));

                // Only the first blender item gets the vessel tooltip line, so the recipe's
                // ingredient order decides which item that is.
                if (type == BLENDER && i == 0) {
                    slot.addRichTooltipCallback((view, tooltip) ->
                            tooltip.add(Component.translatable(TEXT + "vessel")));
                }
            }

            for (int i = 0; i < display.fluids().size(); i++) {
                SizedFluidIngredient fluid = display.fluids().get(i);
                // Fluid slots use the same columns as the items but sit one row down at y 30, so
                // fluid i lines up under item i.
                IRecipeSlotBuilder slot = builder.addInputSlot(5 + i * 20, 30)
                        .setStandardSlotBackground()
                        .setFluidRenderer(fluid.amount(), false, 16, 16);

                // Every fluid the ingredient accepts is added to the same slot at the recipe's
                // amount, so JEI cycles through them as alternatives.
                fluid.ingredient().fluids().forEach(holder ->
                        slot.add(holder.value(), fluid.amount(), DataComponentPatch.EMPTY));
            }

            // The output sits at x 153, to the right of the arrow drawn at x 125.
            builder.addOutputSlot(153, 7)
                    .setOutputSlotBackground()
                    .add(display.output());
        }

        @Override
        public void draw(Display recipe, IRecipeSlotsView view, GuiGraphicsExtractor graphics, double mouseX, double mouseY) {
            arrow.draw(graphics, 125, 7);
            MutableComponent time = Component.translatable(TEXT + "time", ticks);
            Font font = Minecraft.getInstance().font;
            // The time text is centred horizontally and placed 15 pixels above the bottom edge: a
            // 60-pixel-wide string on the 177-wide area starts at x 58, at y 51 for the blender
            // and y 32 for the altar.
            graphics.text(font, time, (getWidth() - font.width(time)) / 2, getHeight() - 15, 0xFF29252F, false);
        }
    }
}
