package net.vallatec.magitech.block;

import net.vallatec.magitech.init.MagitechModBlocks;
import net.vallatec.magitech.init.MagitechModEntities;
import net.vallatec.magitech.init.MagitechModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class PoweredLightningRodBlock extends Block {
	/**
	 * The three rod states are separate blocks: a redstone signal turns this rod into the energized
	 * one, which calls down lightning; Pure Sunlight Energy used on a rod overloads it and summons
	 * Sol-01.
	 */
	public PoweredLightningRodBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60913_(4f, 7f).m_60955_().m_60999_());
	}

	@Override
	public void m_6861_(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
		super.m_6861_(blockstate, world, pos, neighborBlock, fromPos, moving);
		// Any signal above 0 counts, on the server only. The rod becomes the energized block
		// before striking, so further updates reach that block's handler. A steady signal strikes
		// once, not on every neighbor change.
		if (world.m_277086_(pos) > 0 && !world.m_5776_()) {
			world.m_7731_(pos, MagitechModBlocks.POWERED_LIGHTNING_ROD_ENERGIZED.get().m_49966_(), 3);
			strikeLightning(world, pos);
		}
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		// Uses the stack in the clicking hand, so the off hand works too.
		return summonSol01(world, pos, entity, entity.m_21120_(hand));
	}

	// A lightning bolt strikes the block above the rod.
	public static void strikeLightning(Level world, BlockPos pos) {
		// Lightning is spawned only on the server. On the client this does nothing.
		if (world instanceof ServerLevel _level) {
			LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
			entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_())));
			_level.m_7967_(entityToSpawn);
		}
	}

	// Pure Sunlight Energy used on a rod is spent (kept in creative), overloads the rod and summons
	// Sol-01 on top of it.
	public static InteractionResult summonSol01(Level world, BlockPos pos, Player entity, ItemStack itemstack) {
		// Any other item passes, so the click can fall through to the item's own use.
		if (itemstack.m_41720_() != MagitechModItems.PURE_SUNLIGHT_ENERGY.get())
			return InteractionResult.PASS;
		if (world instanceof ServerLevel _levelSpawn) {
			if (!entity.m_150110_().f_35937_)
				itemstack.m_41774_(1);
			// The rod is overloaded before Sol-01 appears, so this rod cannot summon a second one.
			world.m_7731_(pos, MagitechModBlocks.POWERED_LIGHTNING_ROD_OVERLOADED.get().m_49966_(), 3);
			MagitechModEntities.SOL_01.get().m_262496_(_levelSpawn, BlockPos.m_274561_(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_()), MobSpawnType.MOB_SUMMONED);
		}
		// Returned on the client too while holding the energy, though only the server acts.
		return InteractionResult.SUCCESS;
	}
}
