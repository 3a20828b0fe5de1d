// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Blocks {
	public static final Block COBWEB = Registry.register(BuiltInRegistries.BLOCK, Identifier.parse("cobweb"), new Block());
}
