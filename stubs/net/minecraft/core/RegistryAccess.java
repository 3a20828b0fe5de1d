// Stand-in for Minecraft's RegistryAccess: the built-in registries by key.
package net.minecraft.core;

import java.util.Objects;

import net.minecraft.resources.ResourceKey;

public final class RegistryAccess {
	@SuppressWarnings("unchecked")
	public <T> Registry<T> lookupOrThrow(ResourceKey<Registry<T>> key) {
		return (Registry<T>) Objects.requireNonNull(Registry.ROOT.get(key), key::toString);
	}
}
