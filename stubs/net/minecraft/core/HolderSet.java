// Stand-in for Minecraft's HolderSet: Named holds a tag's contents.
package net.minecraft.core;

import java.util.List;

import net.minecraft.tags.TagKey;

public final class HolderSet {
	public record Named<T>(TagKey<T> key, List<Holder<T>> contents) {
		public int size() {
			return this.contents.size();
		}
	}
}
