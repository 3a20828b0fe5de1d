/*
 * The mod's fluids, registered under landemex:<name> when the class loads.
 */
package landemex.registries;

import landemex.Landemex;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.material.Fluid;

public final class ModFluids {
	public static final Supplier<Fluid> HONEY_STILL = Landemex.register(BuiltInRegistries.FLUID, "honey", new Fluid());

	public static void initialize() {}
}
