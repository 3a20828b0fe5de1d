// Stand-in for Minecraft's Language: lines from assets/<ns>/lang/en_us.json.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Language {
	private static final Map<String, String> LINES = new HashMap<>();

	public static void load(String namespace) {
		LINES.putAll(new Gson().fromJson(new InputStreamReader(Thread.currentThread().getContextClassLoader()
				.getResourceAsStream("assets/" + namespace + "/lang/en_us.json"), StandardCharsets.UTF_8),
				new TypeToken<Map<String, String>>() {}.getType()));
	}

	/**
	 * Static here, while in the game getOrDefault is an instance method reached through
	 * Language.getInstance().
	 */
	public static String getOrDefault(String key) {
		return LINES.getOrDefault(key, key);
	}
}
