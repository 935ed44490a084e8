package net.vallatec.magitech.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Handles a lava shot hitting something: on the logical server it removes the projectile and
 * places lava in the nearest air block of the 3x3x3 cube around the hit point, if one
 * exists.
 */
public class LavaShotProjectileHitsProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean empty_loop = false;
		double placement_x = 0;
		double placement_y = 0;
		double placement_z = 0;
		double smallest_dist = 0;
		double dist = 0;
		double xOffset_integer = 0;
		double yOffset_integer = 0;
		double zOffset_integer = 0;
		// Every step runs only on the logical server, so the client branch of the sound call below
		// never runs.
		if (!world.m_5776_()) {
			if (!entity.m_9236_().m_5776_())
				entity.m_146870_();
			placement_x = x;
			placement_y = y;
			placement_z = z;
			smallest_dist = 9999;
			// search the surrounding 3x3x3 blocks for an empty one to place the liquid in
			for (int index0 = 0; index0 < 3; index0++) {
				for (int index1 = 0; index1 < 3; index1++) {
					for (int index2 = 0; index2 < 3; index2++) {
						// The distance ranks the 27 candidates by their offset from the hit point,
						// so the winner does not depend on where in the world the hit happens.
						dist = Math.sqrt(Math.pow(index0 - 1, 2) + Math.pow(index1 - 1, 2) + Math.pow(index2 - 1, 2));
						xOffset_integer = x + index0 - 1;
						xOffset_integer = Math.floor(xOffset_integer);
						yOffset_integer = y + index1 - 1;
						yOffset_integer = Math.floor(yOffset_integer);
						zOffset_integer = z + index2 - 1;
						zOffset_integer = Math.floor(zOffset_integer);
						// Only air blocks qualify, and the strict "<" keeps the first candidate
						// found when two distances tie.
						if (dist < smallest_dist && world.m_46859_(BlockPos.m_274561_(xOffset_integer, yOffset_integer, zOffset_integer))) {
							placement_x = xOffset_integer;
							placement_y = yOffset_integer;
							placement_z = zOffset_integer;
							smallest_dist = dist;
							empty_loop = true;
						}
					}
				}
			}
			// Stays false when all 27 blocks are occupied, and then nothing is placed and no sound
			// plays.
			if (empty_loop) {
				world.m_7731_(BlockPos.m_274561_(placement_x, placement_y, placement_z), Blocks.f_49991_.m_49966_(), 3);
				{
					int _value = 1;
					BlockPos _pos = BlockPos.m_274561_(placement_x, placement_y, placement_z);
					BlockState _bs = world.m_8055_(_pos);
					// Sets "level" to 1 only when the placed block's state has an integer "level"
					// property that allows that value.
					if (_bs.m_60734_().m_49965_().m_61081_("level") instanceof IntegerProperty _ip && _ip.m_6908_().contains(_value))
						world.m_7731_(_pos, _bs.m_61124_(_ip, _value), 3);
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(placement_x, placement_y, placement_z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.bucket.empty_lava")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_(placement_x, placement_y, placement_z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.bucket.empty_lava")), SoundSource.PLAYERS, 1,
								1, false);
					}
				}
			}
		}
	}
}
