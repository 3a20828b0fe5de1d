/*
 * The mod's blocks, registered under landemex:<name> when the class loads. Each gets a block item
 * under the same id, so a stack of the block is a real item stack.
 */
package landemex.registries.blocks;

import landemex.Landemex;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

public final class ModBlocks {
	public static final Supplier<Block> ALTAR_REPAIR = block("altar_repair");
	public static final Supplier<Block> ALTAR_BASE = block("altar_base");
	public static final Supplier<Block> ALTAR_EXPERIENCE = block("altar_experience");
	public static final Supplier<Block> ALTAR_LIGHTNING = block("altar_lightning");
	public static final Supplier<Block> ALTAR_HEALING = block("altar_healing");
	public static final Supplier<Block> COMPOSTER = block("composter");
	public static final Supplier<Block> MOULD = block("mould");
	public static final Supplier<Block> MOULD_CULTIVATED = block("mould_cultivated");
	public static final Supplier<Block> BLENDER = block("blender");
	public static final Supplier<Block> OFFERING_ALTAR = block("offering_altar");

	public static void initialize() {}

	private static Supplier<Block> block(String name) {
		Supplier<Block> block = Landemex.register(BuiltInRegistries.BLOCK, name, new Block());
		Landemex.register(BuiltInRegistries.ITEM, name, new BlockItem(block.get()));
		return block;
	}
}
