/*
 * Draws a web-sling projectile as a full block. extractRenderState copies the entity's block
 * position and its web block state into a falling-block render state every frame. submit then
 * hands that state to the moving-block pipeline, shifted so the block sits centred on the entity.
 */
package landemex.client.render.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import landemex.entity.projectile.WebSling;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.MovingBlockRenderState;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.FallingBlockRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;

public class WebSlingRenderer extends EntityRenderer<WebSling, FallingBlockRenderState> {
	public WebSlingRenderer(EntityRendererProvider.Context pContext) {
		super(pContext);
	}

	@Override
	public FallingBlockRenderState createRenderState() {
		return new FallingBlockRenderState();
	}

	@Override
	public void extractRenderState(WebSling entity, FallingBlockRenderState state, float partialTicks) {
		super.extractRenderState(entity, state, partialTicks);
		MovingBlockRenderState block = state.movingBlockRenderState;
		// The same block position both seeds the model randomness and places the block, so the
		// model follows the cell the projectile currently occupies.
		block.randomSeedPos = entity.blockPosition();
		block.blockPos = entity.blockPosition();
		block.blockState = entity.getWebState();
		// Biome, lighting and light engine are filled only when the entity's level is a client
		// level; otherwise these fields keep whatever values they already held.
		if (entity.level() instanceof ClientLevel level) {
			block.biome = level.getBiome(entity.blockPosition());
			block.cardinalLighting = level.cardinalLighting();
			block.lightEngine = level.getLightEngine();
		}
	}

	@Override
	public void submit(FallingBlockRenderState state, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState cameraRenderState) {
		poseStack.pushPose();
		// A block model spans 0 to 1 from its corner, so shifting by half a block on X and Z
		// centres it horizontally on the entity while its bottom stays at the entity's Y.
		poseStack.translate(-0.5D, 0, -0.5D);
		submitNodeCollector.submitMovingBlock(poseStack, state.movingBlockRenderState, state.outlineColor);
		// Popping before super.submit keeps the half-block offset from applying to anything the
		// base renderer submits.
		poseStack.popPose();
		super.submit(state, poseStack, submitNodeCollector, cameraRenderState);
	}
}
