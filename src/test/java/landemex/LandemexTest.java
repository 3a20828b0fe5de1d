/*
 * One test per job, through the mod as the example's host part joins it, then the rules they rest on.
 */
package landemex;

import static org.junit.jupiter.api.Assertions.*;

import example.Example;

import landemex.block.entity.ComposterBlockEntity;
import landemex.entity.projectile.WebSling;
import landemex.integration.jei.LandemexAltarJeiPlugin;
import landemex.integration.jei.LandemexMachineJeiPlugin;
import landemex.integration.jei.LandemexRecipeMachinesJeiPlugin;
import landemex.integration.jei.LandemexUpgradeJeiPlugin;
import landemex.item.WhetstoneItem;
import landemex.item.armour.SprintLeggings;
import landemex.recipes.SprintLeggingsUpgradeRecipe;
import landemex.recipes.WhetstoneUpgradeRecipe;
import landemex.registries.ModEntities;
import landemex.registries.item.ModItems;

import java.io.InputStream;
import java.util.List;
import java.util.function.ToIntFunction;
import java.util.stream.IntStream;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.library.load.PluginLoader;
import mezz.jei.library.load.PluginLoader.Layout;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor.Drawn;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector.MovingBlock;
import net.minecraft.client.renderer.block.MovingBlockRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Runs each JEI category and the sling renderer through the host set-up in Example, comparing slot
 * layouts, drawn text and submitted blocks against exact strings and coordinates. It then checks
 * the edge cases behind them: recipes refusing other grids or maxed tiers, composting shown only
 * with a level and the tag file, repair skipping one-durability items, and rendering outside a
 * client level. Expected text positions are rebuilt with centred, so they follow the loaded
 * language and font rather than fixed numbers.
 */
class LandemexTest {
	/**
	 * Every test depends on the registries, language, client level and synced recipes that this
	 * sets up once, before any test runs.
	 */
	@BeforeAll
	static void start() {
		Example.start();
	}

	/**
	 * Rebuilds the Drawn a category makes for a translated line centred in a given width. x is the
	 * width minus the text's pixel width, halved with integer division, so a 61-pixel line in a
	 * width of 174 lands at x 56.
	 */
	static Drawn centred(int width, String key, int y, Object... args) {
		Component text = Component.translatable(key, args);
		return new Drawn(text.getString(), (width - Minecraft.getInstance().font.width(text)) / 2, y);
	}

	/**
	 * Lists the tier of each stack a slot cycles through, in display order; the cast is needed
	 * because slot contents are not typed as item stacks.
	 */
	static List<Integer> tiers(Layout layout, int slot, ToIntFunction<ItemStack> tier) {
		return layout.slots.get(slot).contents.stream().mapToInt(stack -> tier.applyAsInt((ItemStack) stack)).boxed().toList();
	}

	/**
	 * Inclusive at both ends: range(0, 8) has nine values, 0 through 8.
	 */
	static List<Integer> range(int from, int to) {
		return IntStream.rangeClosed(from, to).boxed().toList();
	}

	@Test
	void webSlingIsSubmittedAsACentredCobwebBlock() {
		ClientLevel level = Minecraft.getInstance().level;
		// The entity type's factory builds the sling in the client level that start joined.
		WebSling sling = ModEntities.WEB_SLING.get().create(level);
		sling.setPos(12.4, 70, -3.6);
		MovingBlock block = Example.render(sling).movingBlocks.get(0);
		// The -0.5 shifts on x and z put the block's centre over the entity. The block position
		// floors each coordinate, so -3.6 becomes -4, not -3.
		assertArrayEquals(new double[] {-0.5, 0, -0.5}, block.translation());
		assertEquals(new BlockPos(12, 70, -4), block.state().blockPos);
		assertEquals(block.state().blockPos, block.state().randomSeedPos);
		assertEquals(Blocks.COBWEB.defaultBlockState(), block.state().blockState);
		// The biome, lighting and light engine all come from the client level, whose biome start
		// set to plains.
		assertEquals(Identifier.parse("plains"), block.state().biome);
		assertEquals("default", block.state().cardinalLighting);
		assertSame(level.getLightEngine(), block.state().lightEngine);
	}

	@Test
	void altarRepairsEachDamageableItemFromHalfDamage() {
		List<Layout> repairs = new PluginLoader(new LandemexAltarJeiPlugin()).layouts("landemex:altar_repair");
		// One layout for each damageable item: the wand (250) and the sprint leggings (375).
		assertEquals(2, repairs.size());
		assertEquals("[INPUT at 15,7 (standard) [1 landemex:wand_of_animation damage 125], CRAFTING_STATION at 51,7 (standard) "
				+ "[1 landemex:wand_of_animation] tooltip [Uses wand durability], OUTPUT at 119,7 (output) [1 landemex:wand_of_animation], "
				+ "OUTPUT at 147,7 (standard) [1 landemex:altar_base] tooltip [The altar base is returned]]", repairs.get(0).slots.toString());
		// Each item shows at half its durability, rounded down: 375 / 2 gives 187, just as 250 / 2
		// gave the wand's 125.
		assertEquals("[1 landemex:sprint_leggings damage 187]", repairs.get(1).slots.get(0).contents.toString());
		String k = "jei.landemex.altar.";
		// After the arrow at 79,7, the four text lines sit 13 pixels apart, centred in the
		// 174-wide category.
		assertEquals(List.of(new Drawn("recipe arrow", 79, 7), centred(174, k + "repair_ticks", 33), centred(174, k + "drop", 46),
				centred(174, k + "example", 59), centred(174, k + "base_returns", 72)), repairs.get(0).graphics.drawn);
	}

	@Test
	void altarAttunesTheBaseWithEachEssence() {
		List<Layout> attune = new PluginLoader(new LandemexAltarJeiPlugin()).layouts("landemex:altar_attunement");
		// There are four attunements; the third turns the base into the lightning altar, with the
		// red gem as its crafting station.
		assertEquals(4, attune.size());
		assertEquals("[INPUT at 20,7 (standard) [1 landemex:altar_base], CRAFTING_STATION at 51,7 (standard) [1 landemex:red_gem], "
				+ "OUTPUT at 126,7 (output) [1 landemex:altar_lightning]]", attune.get(2).slots.toString());
		String k = "jei.landemex.altar.";
		// Attunement lines are spaced 14 pixels apart, one more than the repair lines.
		assertEquals(List.of(new Drawn("recipe arrow", 86, 7), centred(174, k + "click_base", 34), centred(174, k + "retained", 48),
				centred(174, k + "activate", 62)), attune.get(2).graphics.drawn);
	}

	@Test
	void compostingShowsTheTagWithEachMould() {
		List<Layout> compost = new PluginLoader(new LandemexMachineJeiPlugin()).layouts("landemex:composting");
		// One layout for each mould; index 1 is the cultivated one.
		assertEquals(2, compost.size());
		// The first input cycles through the compostable tag's items. The mould's tooltip time
		// matches getMouldUseTime, 2400 for the cultivated mould.
		assertEquals("[INPUT at 12,7 (standard) [1 landemex:honey_drip, 1 landemex:elastic_fiber, 1 landemex:bio_luminescence], "
				+ "INPUT at 35,7 (standard) [1 landemex:mould_cultivated] tooltip [Mould lasts 2400 ticks], "
				+ "OUTPUT at 115,7 (output) [1 landemex:compost]]", compost.get(1).slots.toString());
		// The 200 and 2400 go in as arguments to the translated lines, so the expected text
		// formats them the same way the category does.
		assertEquals(List.of(new Drawn("recipe arrow", 69, 7), centred(156, "jei.landemex.machine.time", 34, 200),
				centred(156, "jei.landemex.machine.mould_time", 47, 2400)), compost.get(1).graphics.drawn);
	}

	@Test
	void liquifyingTurnsHoneyDripIntoHoney() {
		Layout liquify = new PluginLoader(new LandemexMachineJeiPlugin()).layouts("landemex:liquifying").get(0);
		// One honey drip gives 50 units of honey.
		assertEquals("[INPUT at 32,7 (standard) [1 landemex:honey_drip], OUTPUT at 115,7 (output) [50 landemex:honey]]", liquify.slots.toString());
		// Liquifying shows 180 as its time, with a powered line where composting shows a mould
		// time.
		assertEquals(List.of(new Drawn("recipe arrow", 69, 7), centred(156, "jei.landemex.machine.time", 34, 180),
				centred(156, "jei.landemex.machine.powered", 47)), liquify.graphics.drawn);
	}

	@Test
	void blenderShowsItemsOverFluidsWithTheVesselFirst() {
		// Index 1 is the second synced smoothie, the glow smoothie, which has two items and two
		// honey ingredients.
		Layout blend = new PluginLoader(new LandemexRecipeMachinesJeiPlugin()).layouts("landemex:blending").get(1);
		// Items run along the row at y 7 and fluids along y 30, 20 pixels apart on x. Each
		// 250-unit honey ingredient keeps its own slot, and only the first item carries the vessel
		// tooltip.
		assertEquals("[INPUT at 5,7 (standard) [1 landemex:elastic_fiber] tooltip [Vessel, returned empty], INPUT at 25,7 (standard) "
				+ "[1 landemex:bio_luminescence], INPUT at 5,30 (standard) [250 landemex:honey], INPUT at 25,30 (standard) [250 landemex:honey], "
				+ "OUTPUT at 153,7 (output) [1 landemex:supernatural_velocity]]", blend.slots.toString());
		assertEquals(List.of(new Drawn("recipe arrow", 125, 7), centred(177, "jei.landemex.recipe_machine.time", 51, 432)), blend.graphics.drawn);
	}

	@Test
	void offeringAltarShowsItsOfferings() {
		// Index 0 is the gem offering, the first offering altar recipe synced.
		Layout offering = new PluginLoader(new LandemexRecipeMachinesJeiPlugin()).layouts("landemex:offering_altar").get(0);
		assertEquals("[INPUT at 5,7 (standard) [1 landemex:red_gem], INPUT at 25,7 (standard) [1 landemex:bio_luminescence], "
				+ "OUTPUT at 153,7 (output) [1 landemex:supernatural_velocity]]", offering.slots.toString());
		assertEquals(List.of(new Drawn("recipe arrow", 125, 7), centred(177, "jei.landemex.recipe_machine.time", 32, 450)), offering.graphics.drawn);
	}

	@Test
	void sprintUpgradeShowsAsRingAndAsShapelessPair() {
		List<Layout> crafting = new PluginLoader(new LandemexUpgradeJeiPlugin()).layouts("crafting");
		// Crafting layouts come in the order sprint ring, whetstone ring, sprint pair, so indices
		// 0 and 2 both belong to the sprint upgrade.
		Layout ring = crafting.get(0), pair = crafting.get(2);
		assertEquals(List.of(Identifier.parse("landemex:sprint_upgrade")), pair.ids);
		assertFalse(ring.shapeless);
		assertTrue(pair.shapeless);
		// Focus links tie the input leggings slot to output slot 9, so the two cycle through tiers
		// together: slot 4, the centre, in the ring, and slot 0 in the pair.
		assertEquals(List.of(List.of(4, 9)), ring.focusLinks);
		assertEquals(List.of(List.of(0, 9)), pair.focusLinks);
		// Inputs cover 0 to 8, the tiers below MAX_UPGRADES, and outputs cover 1 to 9, one above
		// each.
		assertEquals(range(0, 8), tiers(ring, 4, SprintLeggings::upgrades));
		assertEquals(range(1, 9), tiers(pair, 9, SprintLeggings::upgrades));
		// The ninth and last entry of slot 1 still holds supernatural velocity.
		assertEquals("1 landemex:supernatural_velocity", pair.slots.get(1).contents.get(8).toString());
	}

	@Test
	void whetstoneUpgradeShowsFiveLevels() {
		Layout ring = new PluginLoader(new LandemexUpgradeJeiPlugin()).layouts("crafting").get(1);
		assertEquals(List.of(Identifier.parse("landemex:whetstone_upgrade")), ring.ids);
		// Centre levels 0 to 4 are those below MAX_LEVEL; the outputs run 1 to 5.
		assertEquals(range(0, 4), tiers(ring, 4, WhetstoneItem::level));
		assertEquals(range(1, 5), tiers(ring, 9, WhetstoneItem::level));
		// Slot 8 is a corner of the powder ring; its fifth entry, at the last level, still holds
		// powder.
		assertEquals("1 landemex:whetstone_powder", ring.slots.get(8).contents.get(4).toString());
	}

	@Test
	void eachTierIsItsOwnEntry() {
		List<ItemStack> entries = List.copyOf(new PluginLoader(new LandemexUpgradeJeiPlugin()).getAllIngredients(VanillaTypes.ITEM_STACK));
		// Every tier gets its own entry, the top one included: ten leggings entries, upgrades 0 to
		// 9, and six whetstone entries, levels 0 to 5.
		assertEquals(range(0, 9), entries.stream().filter(stack -> stack.is(ModItems.SPRINT_LEGGINGS.get())).map(SprintLeggings::upgrades).toList());
		assertEquals(range(0, 5), entries.stream().filter(stack -> stack.is(ModItems.WHETSTONE.get())).map(WhetstoneItem::level).toList());
	}

	@Test
	void upgradeRecipesRejectOtherGrids() {
		List<ItemStack> wrongRing = LandemexUpgradeJeiPlugin.grid(true, false, 0), noCentre = LandemexUpgradeJeiPlugin.grid(true, false, 0),
				extra = LandemexUpgradeJeiPlugin.grid(true, true, 0);
		// wrongRing swaps one ring cell for whetstone powder and noCentre puts bio velocity in the
		// centre, so ringCentre rejects both. extra puts bio velocity into cell 8 of the pair
		// grid, so that grid no longer holds only the leggings and supernatural velocity.
		wrongRing.set(0, new ItemStack(ModItems.WHETSTONE_POWDER.get()));
		noCentre.set(4, new ItemStack(ModItems.BIO_VELOCITY.get()));
		extra.set(8, new ItemStack(ModItems.BIO_VELOCITY.get()));
		// The tier 9 grids have the right shape but fail the check that upgrades stay below
		// MAX_UPGRADES. matches gets null for the level, which neither recipe reads.
		for (List<ItemStack> grid : List.of(wrongRing, noCentre, extra, LandemexUpgradeJeiPlugin.grid(true, false, 9), LandemexUpgradeJeiPlugin.grid(true, true, 9))) {
			assertFalse(new SprintLeggingsUpgradeRecipe().matches(CraftingInput.of(3, 3, grid), null), grid::toString);
		}
		// A whetstone at level 5 fails the check that the level stays below MAX_LEVEL.
		assertFalse(new WhetstoneUpgradeRecipe().matches(CraftingInput.of(3, 3, LandemexUpgradeJeiPlugin.grid(false, false, 5)), null));
	}

	@Test
	void compostingNeedsAMouldALevelAndTheTag() {
		// A stack that is not a mould lasts 0 ticks.
		assertEquals(0, ComposterBlockEntity.getMouldUseTime(new ItemStack(ModItems.COMPOST.get())));
		Minecraft minecraft = Minecraft.getInstance();
		ClientLevel level = minecraft.level;
		// The loader is built while no level is joined, and the level is restored before the
		// assertion. The empty result therefore depends on the level that was present when the
		// plugin loaded.
		minecraft.level = null;
		PluginLoader noLevel = new PluginLoader(new LandemexMachineJeiPlugin());
		minecraft.level = level;
		assertEquals(List.of(), noLevel.layouts("landemex:composting"));
		Thread thread = Thread.currentThread();
		ClassLoader resources = thread.getContextClassLoader();
		// Hiding any resource whose name ends in /compostable.json removes the tag's contents; the
		// finally block restores the original loader, so later tests still see the tag.
		thread.setContextClassLoader(new ClassLoader(resources) {
			@Override
			public InputStream getResourceAsStream(String name) {
				return name.endsWith("/compostable.json") ? null : super.getResourceAsStream(name);
			}
		});
		try {
			assertEquals(List.of(), new PluginLoader(new LandemexMachineJeiPlugin()).layouts("landemex:composting"));
		} finally {
			thread.setContextClassLoader(resources);
		}
	}

	@Test
	void repairSkipsItemsWithMaxDamageOne() {
		// The assertion shows the repair list skips this one-durability item. Because of that, the
		// two-entry count in the first repair test holds in any test order.
		Item fragile = Registry.register(BuiltInRegistries.ITEM, Identifier.parse("test:fragile"), new Item(1));
		assertTrue(new PluginLoader(new LandemexAltarJeiPlugin()).layouts("landemex:altar_repair").stream()
				.noneMatch(repair -> ((ItemStack) repair.slots.get(0).contents.get(0)).is(fragile)));
	}

	@Test
	void rendererLeavesBiomeAndLightingAloneOutsideAClientLevel() {
		// This uses a plain Level rather than a ClientLevel: the block state is still filled in,
		// but biome, lighting and light engine stay null.
		MovingBlockRenderState state = Example.render(ModEntities.WEB_SLING.get().create(new Level())).movingBlocks.get(0).state();
		assertEquals(Blocks.COBWEB.defaultBlockState(), state.blockState);
		assertNull(state.biome);
		assertNull(state.cardinalLighting);
		assertNull(state.lightEngine);
	}
}
