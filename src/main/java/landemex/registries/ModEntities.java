/*
 * The mod's entity types, registered under landemex:<name> when the class loads. The web-sling
 * type is what creates WebSling entities.
 */
package landemex.registries;

import landemex.Landemex;
import landemex.entity.projectile.WebSling;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;

public final class ModEntities {
	public static final Supplier<EntityType<WebSling>> WEB_SLING =
			Landemex.register(BuiltInRegistries.ENTITY_TYPE, "web_sling", new EntityType<>(WebSling::new));
}
