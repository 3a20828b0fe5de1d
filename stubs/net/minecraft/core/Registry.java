// Stand-in for Minecraft's Registry: ids in order, tags from data/<ns>/tags/<registry>/<name>.json.
package net.minecraft.core;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public final class Registry<T> {
	static final Map<ResourceKey<?>, Registry<?>> ROOT = new HashMap<>();
	private final ResourceKey<Registry<T>> key;
	private final Map<Identifier, T> values = new LinkedHashMap<>();
	private final Map<T, Identifier> ids = new HashMap<>();

	public Registry(String name) {
		this.key = ResourceKey.createRegistryKey(Identifier.parse(name));
		ROOT.put(this.key, this);
	}

	public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
		registry.values.put(id, value);
		registry.ids.put(value, id);
		return value;
	}

	public Identifier getKey(T value) {
		return this.ids.get(value);
	}

	public Stream<T> stream() {
		return this.values.values().stream();
	}

	/**
	 * The tag file is read from the classpath on each call, and each entry is taken as a plain id;
	 * an id that is not in the registry gives a holder of null, whereas Minecraft builds its tags
	 * when data loads.
	 */
	public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
		Identifier id = tag.location();
		InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(
				"data/" + id.namespace() + "/tags/" + this.key.identifier().getPath() + "/" + id.getPath() + ".json");
		if (in == null) return Optional.empty();
		TagFile file = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), TagFile.class);
		return Optional.of(new HolderSet.Named<>(tag, file.values().stream()
				.map(value -> new Holder<>(this.values.get(Identifier.parse(value)))).toList()));
	}

	private record TagFile(List<String> values) {}
}
