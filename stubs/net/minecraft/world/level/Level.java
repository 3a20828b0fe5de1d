// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;

public class Level {
	public RegistryAccess registryAccess() {
		return new RegistryAccess();
	}
}
