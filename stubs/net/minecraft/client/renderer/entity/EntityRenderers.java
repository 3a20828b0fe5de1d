// Stand-in for Minecraft's EntityRenderers: a renderer provider per entity type.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public final class EntityRenderers {
	private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

	public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
		PROVIDERS.put(type, provider);
	}

	@SuppressWarnings("unchecked")
	public static <T extends Entity> EntityRenderer<T, EntityRenderState> create(EntityType<T> type) {
		// An unregistered type fails with NullPointerException here; Minecraft instead builds all
		// renderers together.
		return (EntityRenderer<T, EntityRenderState>) PROVIDERS.get(type).create(new EntityRendererProvider.Context());
	}
}
