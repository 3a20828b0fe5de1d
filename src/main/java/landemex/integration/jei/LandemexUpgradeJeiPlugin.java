/*
 * Makes the sprint leggings and whetstone upgrade crafting recipes visible in JEI, one tier at a
 * time. Each upgrade level is a separate JEI entry, keyed on the upgrade count or whetstone level,
 * and the extra item list adds every level. registerRecipes registers every sprint leggings
 * upgrade recipe a second time under a synthetic id and records it in SOURCES. The crafting
 * extension checks SOURCES to choose between a two-item shapeless layout and a ring of eight
 * ingredients around the centre item. For each stage it builds the grid, runs the recipe's own
 * matches and assemble, and merges the stages into cycling slots.
 */
package landemex.integration.jei;

import landemex.item.WhetstoneItem;
import landemex.item.armour.SprintLeggings;
import landemex.network.data.SprintLeggingsData;
import landemex.recipes.SprintLeggingsUpgradeRecipe;
import landemex.recipes.WhetstoneUpgradeRecipe;
import landemex.registries.data.ModDataComponents;
import landemex.registries.item.ModItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.ingredient.ICraftingGridHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.category.extensions.vanilla.crafting.ICraftingCategoryExtension;
import mezz.jei.api.registration.IExtraIngredientRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.ISubtypeRegistration;
import mezz.jei.api.registration.IVanillaCategoryExtensionRegistration;
import mezz.jei.common.Internal;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.display.SlotDisplay;

@JeiPlugin
public final class LandemexUpgradeJeiPlugin implements IModPlugin {
    // Synthetic direct-upgrade recipe id -> id of the recipe it was derived from
    private static final Map<Identifier, Identifier> SOURCES = new HashMap<>();

    @Override
    public Identifier getPluginUid() {
        return Identifier.parse("landemex:upgrade_crafting_jei");
    }

    @Override
    public void registerVanillaCategoryExtensions(IVanillaCategoryExtensionRegistration registration) {
        // The boolean picks leggings or whetstone for the whole extension, so every recipe of that
        // class, including the synthetic copies, is drawn with that item.
        registration.getCraftingCategory().addExtension(SprintLeggingsUpgradeRecipe.class, new Extension<>(true));
        registration.getCraftingCategory().addExtension(WhetstoneUpgradeRecipe.class, new Extension<>(false));
    }

    @Override
    public void registerItemSubtypes(ISubtypeRegistration registration) {
        // The interpreters turn the upgrade count or level into a string, so stacks that differ
        // only in that value are listed and looked up as separate JEI entries.
        registration.registerSubtypeInterpreter(ModItems.SPRINT_LEGGINGS.get(),
                (stack, context) -> Integer.toString(SprintLeggings.upgrades(stack)));
        registration.registerSubtypeInterpreter(ModItems.WHETSTONE.get(),
                (stack, context) -> Integer.toString(WhetstoneItem.level(stack)));
    }

    @Override
    public void registerExtraIngredients(IExtraIngredientRegistration registration) {
        List<ItemStack> items = new ArrayList<>();
        // The inner loop includes its upper bound: leggings stages 0 to 9 and whetstone 0 to 5, 16
        // stacks in all. That is one stage more than setRecipe feeds in as input.
        for (boolean sprint : List.of(true, false)) {
            for (int stage = 0; stage <= (sprint ? SprintLeggingsUpgradeRecipe.MAX_UPGRADES : WhetstoneUpgradeRecipe.MAX_LEVEL); stage++) {
                items.add(stage(sprint, stage));
            }
        }
        registration.addExtraItemStacks(items);
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Cleared before refilling so that ids from an earlier registration pass don't still count
        // as direct.
        SOURCES.clear();
        for (RecipeHolder<?> holder : Internal.getClientSyncedRecipes().values()) {
            if (!(holder.value() instanceof SprintLeggingsUpgradeRecipe recipe)) {
                continue;
            }
            // Only the path of the source id is kept, so a source landemex:sprint_upgrade becomes
            // landemex:jei_sprint_direct/sprint_upgrade.
            Identifier direct = Identifier.parse("landemex:jei_sprint_direct/" + holder.id().identifier().getPath());
            SOURCES.put(direct, holder.id().identifier());
            // The same recipe object is registered again under the synthetic key, so it is matched
            // and assembled exactly as the original is.
            registration.addRecipes(RecipeTypes.CRAFTING, List.of(
                    new RecipeHolder<CraftingRecipe>(ResourceKey.create(Registries.RECIPE, direct), recipe)));
        }
    }

    public static ItemStack stage(boolean sprint, int stage) {
        ItemStack stack = new ItemStack(sprint ? ModItems.SPRINT_LEGGINGS.get() : ModItems.WHETSTONE.get());
        // Stage 0 returns the plain item with no component set, and only higher stages carry the
        // upgrade data.
        if (stage > 0) {
            if (sprint) {
                stack.set(ModDataComponents.SPRINT_LEGGINGS.get(), new SprintLeggingsData(stage));
            } else {
                stack.set(ModDataComponents.WHETSTONE_LEVEL.get(), stage);
            }
        }
        return stack;
    }

    /**
     * Returns nine stacks in row-major order for a 3 by 3 grid, with empty stacks where nothing
     * goes.
     */
    public static List<ItemStack> grid(boolean sprint, boolean direct, int stage) {
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            stacks.add(ItemStack.EMPTY);
        }
        // The two-item layout applies only to leggings; a whetstone with direct true still gets
        // the ring layout below.
        if (sprint && direct) {
            stacks.set(0, stage(true, stage));
            stacks.set(1, new ItemStack(ModItems.SUPERNATURAL_VELOCITY.get()));
            return stacks;
        }
        // Slot 4 is the centre: it holds the item at the given stage, and the other eight slots
        // hold bio velocity or whetstone powder.
        for (int i = 0; i < 9; i++) {
            stacks.set(i, i == 4 ? stage(sprint, stage)
                    : new ItemStack(sprint ? ModItems.BIO_VELOCITY.get() : ModItems.WHETSTONE_POWDER.get()));
        }
        return stacks;
    }

    private static final class Extension<R extends CraftingRecipe> implements ICraftingCategoryExtension<R> {
        final boolean sprint;

        Extension(boolean sprint) {
            this.sprint = sprint;
        }

        boolean direct(RecipeHolder<R> recipe) {
            // A recipe counts as direct only if its id was stored in SOURCES during the latest
            // registerRecipes call.
            return SOURCES.containsKey(recipe.id().identifier());
        }

        @Override
        public int getWidth(RecipeHolder<R> recipe) {
            return 3;
        }

        @Override
        public int getHeight(RecipeHolder<R> recipe) {
            return 3;
        }

        @Override
        public List<Identifier> getSourceRecipeIds(RecipeHolder<R> recipe) {
            // A synthetic recipe reports the id it was derived from; any other recipe reports its
            // own id.
            return List.of(SOURCES.getOrDefault(recipe.id().identifier(), recipe.id().identifier()));
        }

        @Override
        public List<SlotDisplay> getIngredients(RecipeHolder<R> recipe) {
            // Built from the stage 0 grid with Ingredient.of on the bare item, so these displays
            // carry no tier data; empty cells become empty-ingredient displays.
            return grid(sprint, direct(recipe), 0).stream()
                    .map(stack -> stack.isEmpty()
                            ? Ingredient.optionalIngredientToDisplay(Optional.empty())
                            : Ingredient.of(stack.getItem()).display())
                    .toList();
        }

        @Override
        public void setRecipe(RecipeHolder<R> recipe, IRecipeLayoutBuilder builder, ICraftingGridHelper helper, IFocusGroup focuses) {
            // Leggings show stages 0 to 8 as input and the whetstone 0 to 4.
            int stages = sprint ? SprintLeggingsUpgradeRecipe.MAX_UPGRADES : WhetstoneUpgradeRecipe.MAX_LEVEL;
            List<List<ItemStack>> inputs = new ArrayList<>();
            for (int i = 0; i < 9; i++) {
                inputs.add(new ArrayList<>());
            }
            List<ItemStack> outputs = new ArrayList<>();
            for (int stage = 0; stage < stages; stage++) {
                List<ItemStack> stacks = grid(sprint, direct(recipe), stage);
                CraftingInput input = CraftingInput.of(3, 3, stacks);
                // Each example grid is checked against the recipe itself. A grid it rejects, or an
                // empty assemble result, throws an IllegalStateException instead of showing an
                // example that doesn't craft.
                if (!recipe.value().matches(input, Minecraft.getInstance().level)) {
                    throw new IllegalStateException("Native upgrade example rejected " + recipe.id() + " tier " + stage);
                }
                ItemStack output = recipe.value().assemble(input);
                if (output.isEmpty()) {
                    throw new IllegalStateException("Empty native upgrade output");
                }
                // Each slot collects one stack per stage and skips empty cells, so every used slot
                // ends up with as many alternatives as outputs has entries; that keeps them
                // cycling in step.
                for (int i = 0; i < 9; i++) {
                    if (!stacks.get(i).isEmpty()) {
                        inputs.get(i).add(stacks.get(i));
                    }
                }
                outputs.add(output);
            }
            List<IRecipeSlotBuilder> inputSlots = helper.createAndSetInputs(builder, inputs, 3, 3);
            IRecipeSlotBuilder outputSlot = helper.createAndSetOutputs(builder, outputs);
            // Links the slot holding the upgraded item (slot 0 for direct, slot 4 for the ring) to
            // the output, so focusing one tier shows its matching result.
            builder.createFocusLink(inputSlots.get(direct(recipe) ? 0 : 4), outputSlot);
            // Only the direct two-item layout is marked shapeless; the ring keeps the shaped 3 by
            // 3 arrangement.
            if (direct(recipe)) {
                builder.setShapeless();
            }
        }
    }
}
