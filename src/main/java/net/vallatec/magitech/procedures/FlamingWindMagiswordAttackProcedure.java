/*
 * Fires a flaming shot when something is hit with the flaming wind magisword held in the
 * attacker's main hand, provided UseMTProcedure accepts a cost of 32. It plays a sonic boom sound,
 * clears the target's invulnerability timer and spawns a shot handler at the attacker's eye
 * height. The handler gets a destination and an owner UUID under the same keys the flame shot tick
 * procedure reads.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModEntities;
import net.vallatec.magitech.init.MagitechModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class FlamingWindMagiswordAttackProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity, boolean extraCondition, double _dmg) {
		if (entity == null || sourceentity == null)
			return;
		// A non-living attacker is compared as an empty stack, which never matches the sword.
		if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == MagitechModItems.FLAMING_WIND_MAGISWORD.get()) {
			if (UseMTProcedure.execute(sourceentity, extraCondition, 32)) {
				// Only fires if the magitech cost could be paid.
				if (!world.m_5776_()) { // Non-client sided stuff.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.warden.sonic_boom")), SoundSource.PLAYERS, 1, (float) 0.9);
						} else {
							_level.m_7785_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.warden.sonic_boom")), SoundSource.PLAYERS, 1, (float) 0.9, false);
						}
					}
					// Zeroing the target's invulnerability timer lets further damage follow this
					// hit without the usual delay.
					entity.f_19802_ = 0;
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = (MagitechModEntities.FLAMING_WIND_SHOT_HANDLER.get()).m_262496_(_level, BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20188_(), sourceentity.m_20189_()), MobSpawnType.MOB_SUMMONED);
						if (entityToSpawn != null) {
							entityToSpawn.m_20334_(0, 0, 0);
							// Sets the destination before it is passed to the entity tick procedure
							entityToSpawn.getPersistentData().m_128347_("destinationX", (sourceentity.m_20185_() + 128 * (sourceentity.m_20154_().f_82479_)));
							entityToSpawn.getPersistentData().m_128347_("destinationY", (sourceentity.m_20188_() + 128 * (sourceentity.m_20154_().f_82480_)));
							entityToSpawn.getPersistentData().m_128347_("destinationZ", (sourceentity.m_20189_() + 128 * (sourceentity.m_20154_().f_82481_)));
							// The tick procedure looks this UUID up each tick and discards the
							// shot once the attacker is gone or dead.
							entityToSpawn.getPersistentData().m_128359_("ownerUUID", sourceentity.m_20149_());
						}
					}
				}
			}
		}
	}
}
