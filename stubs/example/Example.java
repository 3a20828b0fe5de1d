// Stand-in for the game and JEI around the mod: does the host's part at start-up, then prints what a player would see.
package example;

import com.mojang.blaze3d.vertex.PoseStack;

import landemex.Landemex;
import landemex.entity.projectile.WebSling;
import landemex.forge.fluids.crafting.FluidIngredient;
import landemex.forge.fluids.crafting.SizedFluidIngredient;
import landemex.integration.jei.LandemexAltarJeiPlugin;
import landemex.integration.jei.LandemexMachineJeiPlugin;
import landemex.integration.jei.LandemexRecipeMachinesJeiPlugin;
import landemex.integration.jei.LandemexUpgradeJeiPlugin;
import landemex.recipes.SprintLeggingsUpgradeRecipe;
import landemex.recipes.WhetstoneUpgradeRecipe;
import landemex.recipes.altar.OfferingAltarRecipe;
import landemex.recipes.smoothie.SmoothieRecipe;
import landemex.registries.ModEntities;
import landemex.registries.ModFluids;
import landemex.registries.item.ModItems;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;

import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.common.Internal;
import mezz.jei.library.load.PluginLoader;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.MovingBlockRenderState;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeMap;

/**
 * start constructs the mod, loads its language, joins a plains client level and syncs two
 * smoothie, two offering and two upgrade recipes; everything else here needs start to have run
 * first. render draws one frame of a sling through its registered renderer. main loads all four
 * JEI plugins and prints each category, or a crafting-extension uid that has no category, with its
 * slots and drawn text. It then prints the moving blocks of a sling at 12.4, 70, -3.6.
 */
public final class Example {
	/** The host's part: constructs the mod, loads its language, joins a client level and syncs a few recipes of each kind. */
	public static void start() {
		new Landemex();
		Language.load(Landemex.MOD_ID);
		Minecraft.getInstance().level = new ClientLevel(Identifier.parse("plains"));
		SizedFluidIngredient honey = new SizedFluidIngredient(new FluidIngredient(List.of(new Holder<>(ModFluids.HONEY_STILL.get()))), 250);
		Internal.setClientSyncedRecipes(new RecipeMap(List.of(
				synced("gem_smoothie", new SmoothieRecipe(ingredients(ModItems.ELASTIC_FIBER, ModItems.RED_GEM, ModItems.HONEY_DRIP),
						List.of(honey), new ItemStack(ModItems.BIO_VELOCITY.get()))),
				synced("glow_smoothie", new SmoothieRecipe(ingredients(ModItems.ELASTIC_FIBER, ModItems.BIO_LUMINESCENCE),
						List.of(honey, honey), new ItemStack(ModItems.SUPERNATURAL_VELOCITY.get()))),
				synced("gem_offering", new OfferingAltarRecipe(ingredients(ModItems.RED_GEM, ModItems.BIO_LUMINESCENCE),
						new ItemStack(ModItems.SUPERNATURAL_VELOCITY.get()))),
				synced("compost_offering", new OfferingAltarRecipe(ingredients(ModItems.COMPOST, ModItems.HONEY_DRIP, ModItems.ELASTIC_FIBER),
						new ItemStack(ModItems.RED_GEM.get()))),
				synced("sprint_upgrade", new SprintLeggingsUpgradeRecipe()),
				synced("whetstone_upgrade", new WhetstoneUpgradeRecipe()))));
	}

	@SafeVarargs
	private static List<Ingredient> ingredients(Supplier<Item>... items) {
		return Stream.of(items).map(item -> Ingredient.of(item.get())).toList();
	}

	private static RecipeHolder<?> synced(String name, Recipe<?> recipe) {
		return new RecipeHolder<>(ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath(Landemex.MOD_ID, name)), recipe);
	}

	/** One frame of the sling, as the game draws it: its type's registered renderer extracts a fresh state and submits it. */
	public static SubmitNodeCollector render(WebSling sling) {
		EntityRenderer<WebSling, EntityRenderState> renderer = EntityRenderers.create(ModEntities.WEB_SLING.get());
		EntityRenderState state = renderer.createRenderState();
		renderer.extractRenderState(sling, state, 0);
		SubmitNodeCollector collector = new SubmitNodeCollector();
		renderer.submit(state, new PoseStack(), collector, new CameraRenderState());
		return collector;
	}

	public static void main(String[] args) {
		start();
		PluginLoader jei = new PluginLoader(new LandemexAltarJeiPlugin(), new LandemexMachineJeiPlugin(), new LandemexRecipeMachinesJeiPlugin(),
				new LandemexUpgradeJeiPlugin());
		Stream.concat(jei.recipes.keySet().stream(), jei.categories.keySet().stream()).distinct().forEach(uid -> {
			IRecipeCategory<?> category = jei.categories.get(uid);
			if (category == null) {
				System.out.println("\n== " + uid + ", laid out by the crafting extensions");
			} else {
				System.out.println("\n== " + category.getTitle().getString() + " (" + uid + "), " + category.getWidth() + "x" + category.getHeight()
						+ ", catalysts " + jei.catalysts.get(uid));
			}
			for (PluginLoader.Layout layout : jei.layouts(uid.toString())) {
				System.out.println("  recipe " + layout.ids + (layout.shapeless ? ", shapeless" : "")
						+ (layout.focusLinks.isEmpty() ? "" : ", focus links " + layout.focusLinks));
				layout.slots.forEach(slot -> System.out.println("    slot " + slot));
				layout.graphics.drawn.forEach(drawn -> System.out.println("    draws '" + drawn.what() + "' at " + drawn.x() + "," + drawn.y()));
			}
		});
		WebSling sling = ModEntities.WEB_SLING.get().create(Minecraft.getInstance().level);
		sling.setPos(12.4, 70, -3.6);
		System.out.println("\n== web sling at 12.4, 70, -3.6");
		for (SubmitNodeCollector.MovingBlock block : render(sling).movingBlocks) {
			MovingBlockRenderState state = block.state();
			System.out.println("  moving block translated by " + Arrays.toString(block.translation()) + ": " + state.blockState + " at " + state.blockPos
					+ " (seed " + state.randomSeedPos + "), biome " + state.biome + ", lighting " + state.cardinalLighting + ", " + state.lightEngine);
		}
	}
}
