// Stand-in for Minecraft's MutableComponent: a translated line, arguments formatted in.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public final class MutableComponent implements Component {
	private final String key;
	private final Object[] args;

	MutableComponent(String key, Object... args) {
		this.key = key;
		this.args = args;
	}

	@Override
	public String getString() {
		return String.format(Language.getOrDefault(this.key), this.args);
	}

	@Override
	public String toString() {
		return this.getString();
	}
}
