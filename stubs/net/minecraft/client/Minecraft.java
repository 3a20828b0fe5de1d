// Stand-in for Minecraft's client: its font and joined level.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;

public final class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public final Font font = new Font();
	public ClientLevel level;

	public static Minecraft getInstance() {
		return INSTANCE;
	}
}
