/*
 * The mod's item tags; their contents come from data/landemex/tags/item.
 */
package landemex.registries.data.tags;

import landemex.Landemex;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class ModItemTags {
	public static final TagKey<Item> COMPOSTABLE = TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(Landemex.MOD_ID, "compostable"));
}
