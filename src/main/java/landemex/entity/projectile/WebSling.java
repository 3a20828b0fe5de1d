/*
 * The web-sling projectile. It carries a cobweb, which WebSlingRenderer draws as a block.
 */
package landemex.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class WebSling extends Entity {
	public WebSling(Level level) {
		super(level);
	}

	public BlockState getWebState() {
		return Blocks.COBWEB.defaultBlockState();
	}
}
