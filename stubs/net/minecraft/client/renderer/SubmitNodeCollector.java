// Stand-in for Minecraft's SubmitNodeCollector: records each moving block submitted.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.MovingBlockRenderState;

public final class SubmitNodeCollector {
	public final List<MovingBlock> movingBlocks = new ArrayList<>();

	/**
	 * Nothing is rendered: only the pose's translation, the state and the outline color are
	 * recorded.
	 */
	public void submitMovingBlock(PoseStack poseStack, MovingBlockRenderState state, int outlineColor) {
		this.movingBlocks.add(new MovingBlock(poseStack.translation(), state, outlineColor));
	}

	public record MovingBlock(double[] translation, MovingBlockRenderState state, int outlineColor) {}
}
