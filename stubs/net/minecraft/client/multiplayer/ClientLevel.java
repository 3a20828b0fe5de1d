// Stand-in for Minecraft's ClientLevel: one biome everywhere.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.lighting.LevelLightEngine;

public final class ClientLevel extends Level {
	private final Identifier biome;
	private final LevelLightEngine lightEngine = new LevelLightEngine();

	public ClientLevel(Identifier biome) {
		this.biome = biome;
	}

	/**
	 * Gives the same id for every position, whereas Minecraft looks up a biome holder for the
	 * position.
	 */
	public Identifier getBiome(BlockPos pos) {
		return this.biome;
	}

	public String cardinalLighting() {
		return "default";
	}

	public LevelLightEngine getLightEngine() {
		return this.lightEngine;
	}
}
