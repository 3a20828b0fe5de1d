/*
 * The mod's item data components, registered under landemex:<name> when the class loads: the sprint
 * leggings' upgrade data and the whetstone's level.
 */
package landemex.registries.data;

import landemex.Landemex;
import landemex.network.data.SprintLeggingsData;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;

public final class ModDataComponents {
	public static final Supplier<DataComponentType<SprintLeggingsData>> SPRINT_LEGGINGS =
			Landemex.register(BuiltInRegistries.DATA_COMPONENT_TYPE, "sprint_leggings", new DataComponentType<>());
	public static final Supplier<DataComponentType<Integer>> WHETSTONE_LEVEL =
			Landemex.register(BuiltInRegistries.DATA_COMPONENT_TYPE, "whetstone_level", new DataComponentType<>());

	public static void initialize() {}
}
