// Stand-in for Minecraft's BoneMealItem: bone meal; grows short grass on a grass block and seagrass in water.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class BoneMealItem extends Item {
	public BoneMealItem(Properties properties) {
		super(properties);
	}

	// A grass block with room above is a bone meal target: it sprouts short grass above (the game scatters grass and flowers).
	public static boolean m_40627_(ItemStack stack, Level level, BlockPos pos) {
		BlockPos above = pos.m_121945_(Direction.UP);
		if (level.m_8055_(pos).m_60734_() != Blocks.f_50440_ || !level.m_46859_(above))
			return false;
		if (!level.m_5776_()) {
			level.m_7731_(above, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("minecraft", "grass")).m_49966_(), 3);
			stack.m_41774_(1);
		}
		return true;
	}

	// Water is a target for underwater growth: seagrass grows in it.
	public static boolean m_40631_(ItemStack stack, Level level, BlockPos pos, @Nullable Direction face) {
		if (level.m_8055_(pos).m_60734_() != Blocks.f_49990_)
			return false;
		if (!level.m_5776_()) {
			level.m_7731_(pos, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("minecraft", "seagrass")).m_49966_(), 3);
			stack.m_41774_(1);
		}
		return true;
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Level level = context.m_43725_();
		BlockPos pos = context.m_8083_();
		if (m_40627_(context.m_43722_(), level, pos) || m_40631_(context.m_43722_(), level, pos.m_121945_(context.m_43719_()), context.m_43719_()))
			return InteractionResult.m_19078_(level.m_5776_());
		return InteractionResult.PASS;
	}
}
