// Stand-in for Minecraft's MovingBlockRenderState.
package net.minecraft.client.renderer.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.lighting.LevelLightEngine;

public final class MovingBlockRenderState {
	public BlockPos randomSeedPos;
	public BlockPos blockPos;
	public BlockState blockState;
	public Identifier biome;
	public String cardinalLighting;
	public LevelLightEngine lightEngine;
}
