/*
 * The mod's entry class, mod id landemex. Constructing it loads the registry classes, which
 * register the blocks, items, fluids, data components, recipe types and the web-sling entity type,
 * and registers WebSlingRenderer as the renderer of that entity type.
 */
package landemex;

import landemex.client.render.entity.renderer.WebSlingRenderer;
import landemex.registries.ModCustomRecipes;
import landemex.registries.ModEntities;
import landemex.registries.ModFluids;
import landemex.registries.blocks.ModBlocks;
import landemex.registries.data.ModDataComponents;
import landemex.registries.item.ModItems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;

public final class Landemex {
	public static final String MOD_ID = "landemex";

	public Landemex() {
		// Loading each registry class registers its entries.
		ModBlocks.initialize();
		ModItems.initialize();
		ModFluids.initialize();
		ModDataComponents.initialize();
		ModCustomRecipes.initialize();
		EntityRenderers.register(ModEntities.WEB_SLING.get(), WebSlingRenderer::new);
	}

	/** Registers the value under landemex:name; the registry classes expose it through the supplier. */
	public static <V, T extends V> Supplier<T> register(Registry<V> registry, String name, T value) {
		T registered = Registry.register(registry, Identifier.fromNamespaceAndPath(MOD_ID, name), value);
		return () -> registered;
	}
}
