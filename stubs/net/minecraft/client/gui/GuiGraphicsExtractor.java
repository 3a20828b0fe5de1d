// Stand-in for Minecraft's GuiGraphicsExtractor: records what is drawn where.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public final class GuiGraphicsExtractor {
	public final List<Drawn> drawn = new ArrayList<>();

	/**
	 * Only the string and its position are recorded; font, color and shadow are ignored, whereas
	 * Minecraft renders the text.
	 */
	public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
		this.drawn.add(new Drawn(text.getString(), x, y));
	}

	public record Drawn(String what, int x, int y) {}
}
