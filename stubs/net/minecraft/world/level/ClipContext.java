// Stand-in for Minecraft's ClipContext: a ray from one point to another, and which blocks and fluids stop it.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
	private final Vec3 from, to;
	private final Block block;
	private final Fluid fluid;
	private final Entity entity;

	public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
		this.from = from;
		this.to = to;
		this.block = block;
		this.fluid = fluid;
		this.entity = entity;
	}

	public Vec3 m_45702_() { return from; }

	public Vec3 m_45693_() { return to; }

	boolean stops(BlockState state) {
		if (state.m_60795_())
			return false;
		FluidState f = state.m_60819_();
		// With fluid present only the fluid mode decides, so NONE passes waterlogged blocks, which
		// the game stops by shape.
		if (!f.m_76178_())
			return switch (fluid) {
				case NONE -> false;
				case SOURCE_ONLY -> f.m_76170_();
				case ANY -> true;
				case WATER -> state.m_60734_() == net.minecraft.world.level.block.Blocks.f_49990_;
			};
		return block != Block.COLLIDER || !state.m_60812_(null, null).m_83299_().isEmpty();
	}

	public enum Block {
		COLLIDER, OUTLINE, VISUAL
	}

	public enum Fluid {
		NONE, SOURCE_ONLY, ANY, WATER
	}
}
