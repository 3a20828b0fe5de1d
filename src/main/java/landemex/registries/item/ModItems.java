/*
 * The mod's items, registered under landemex:<name> when the class loads. The sprint leggings and
 * the wand of animation wear out; the other items have no durability.
 */
package landemex.registries.item;

import landemex.Landemex;
import landemex.item.WhetstoneItem;
import landemex.item.armour.SprintLeggings;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;

/**
 * Each field passes a fresh item to item(), which registers it through Landemex.register and keeps
 * the supplier that returns it. The fields initialise in declaration order when the class first
 * loads. Calling the empty initialize() is what forces that load.
 */
public final class ModItems {
	public static final Supplier<Item> BIO_VELOCITY = item("bio_velocity", new Item(0));
	public static final Supplier<Item> ELASTIC_FIBER = item("elastic_fiber", new Item(0));
	public static final Supplier<Item> RED_GEM = item("red_gem", new Item(0));
	public static final Supplier<Item> BIO_LUMINESCENCE = item("bio_luminescence", new Item(0));
	/**
	 * The altar repair display in the tests shows this wand at damage 125, which is half of 250.
	 */
	public static final Supplier<Item> WAND_OF_ANIMATION = item("wand_of_animation", new Item(250));
	public static final Supplier<Item> LIQUIFIER = item("liquifier", new Item(0));
	public static final Supplier<Item> HONEY_DRIP = item("honey_drip", new Item(0));
	public static final Supplier<Item> COMPOST = item("compost", new Item(0));
	public static final Supplier<Item> SPRINT_LEGGINGS = item("sprint_leggings", new SprintLeggings());
	public static final Supplier<Item> WHETSTONE = item("whetstone", new WhetstoneItem());
	public static final Supplier<Item> SUPERNATURAL_VELOCITY = item("supernatural_velocity", new Item(0));
	public static final Supplier<Item> WHETSTONE_POWDER = item("whetstone_powder", new Item(0));

	public static void initialize() {}

	private static Supplier<Item> item(String name, Item item) {
		return Landemex.register(BuiltInRegistries.ITEM, name, item);
	}
}
