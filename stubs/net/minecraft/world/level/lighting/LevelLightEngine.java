// Stand-in for Minecraft's LevelLightEngine.
package net.minecraft.world.level.lighting;

public record LevelLightEngine() {}
