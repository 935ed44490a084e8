/*
 * Per-tick handler for an entity that spreads an outward-moving ring of level-1 lava around its
 * position for as long as its owner lives. Each tick it finds the owner from the "ownerUUID"
 * string in persistent data and holds the entity still with gravity off. Two persistent doubles
 * drive the ring: "radiusTimer" counts calls and "radius" is the ring's current distance. Every
 * few ticks the ring at the old radius is cleared, the radius grows by one and a new ring is
 * placed, until the radius reaches 10 and the entity is removed. If the owner is missing or dead,
 * the entity is removed and its current ring is cleared.
 */
package net.vallatec.magitech.procedures;

import java.util.UUID;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.Vec3;

public class SecondaryLavaShotHandlerOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity owner = null;
		double degree = 0;
		double angle = 0;
		BlockState block = Blocks.f_50016_.m_49966_();
		if (!world.m_5776_()) {
			// Looks up the owner by UUID. The result is null on a level that is not a ServerLevel,
			// on an empty or unparsable string, or when the lookup finds no entity.
			owner = new BiFunction<LevelAccessor, String, Entity>() {
				@Override
				public Entity apply(LevelAccessor levelAccessor, String uuid) {
					if (levelAccessor instanceof ServerLevel serverLevel) {
						try {
							return serverLevel.m_8791_(UUID.fromString(uuid));
						} catch (Exception e) {
							return null;
						}
					}
					return null;
				}
			}.apply(world, entity.getPersistentData().m_128461_("ownerUUID"));
			// An owner that is not living counts as health -1, so it falls into the removal branch
			// just like a missing or dead owner.
			if (owner != null && (owner instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1.0F) > 0) {
				(entity).m_20242_((true));
				entity.m_20256_(new Vec3(0, 0, 0));
				// A missing "radiusTimer" reads as 0. On the first calls the timer reads 0, 1, 2
				// and 3, and the fifth call sees 4. That call resets the timer, and the increment
				// at the end of this branch brings it to 1, so every later ring advances on every
				// fourth call.
				if (entity.getPersistentData().m_128459_("radiusTimer") >= 4) {
					entity.getPersistentData().m_128347_("radiusTimer", 0);
					// Samples 72 points, one every 5 degrees, on a circle of the current radius at
					// height y + 0.125. At radius 0, the default when unset, every point falls in
					// the entity's own block. Only lava whose level is 1 is removed, so source
					// lava and other flowing lava stay.
					for (degree = 0; degree < 360; degree += 5) {
						angle = degree * (Math.PI / 180);
						block = world.m_8055_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("radius") * Math.cos(angle) + x, y + 0.125d, entity.getPersistentData().m_128459_("radius") * Math.sin(angle) + z));
						if (block.m_60734_() == Blocks.f_49991_) {
							if ((block.m_60734_().m_49965_().m_61081_("level") instanceof IntegerProperty _getip ? block.m_61143_(_getip) : -1) == 1) {
								world.m_7731_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("radius") * Math.cos(angle) + x, y + 0.125d, entity.getPersistentData().m_128459_("radius") * Math.sin(angle) + z),
										Blocks.f_50016_.m_49966_(), 3);
							}
						}
					}
					// Placed rings run from radius 1 to 9. On the step after the ring at radius 9
					// is placed, that ring is cleared, the radius becomes 10 and the entity is
					// removed, so no ring is ever placed at 10.
					entity.getPersistentData().m_128347_("radius", (entity.getPersistentData().m_128459_("radius") + 1));
					if ((entity.getPersistentData().m_128459_("radius")) >= 10) {
						if (!entity.m_9236_().m_5776_())
							entity.m_146870_();
						return;
					} else {
						for (degree = 0; degree < 360; degree += 5) {
							angle = degree * (Math.PI / 180);
							block = world.m_8055_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("radius") * Math.cos(angle) + x, y + 0.125d, entity.getPersistentData().m_128459_("radius") * Math.sin(angle) + z));
							// Lava goes only into empty blocks or blocks in the small_flowers,
							// tall_flowers, crops or replaceable tags, so solid terrain leaves a
							// gap in the ring at that point.
							if (world.m_46859_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("radius") * Math.cos(angle) + x, y + 0.125d, entity.getPersistentData().m_128459_("radius") * Math.sin(angle) + z))
									|| ((block.m_204336_(BlockTags.create(new ResourceLocation("minecraft:small_flowers"))) || (block.m_204336_(BlockTags.create(new ResourceLocation("minecraft:tall_flowers")))))
											|| (block.m_204336_(BlockTags.create(new ResourceLocation("minecraft:crops"))) || block.m_204336_(BlockTags.create(new ResourceLocation("minecraft:replaceable")))))) {
								world.m_7731_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("radius") * Math.cos(angle) + x, y + 0.125d, entity.getPersistentData().m_128459_("radius") * Math.sin(angle) + z),
										Blocks.f_49991_.m_49966_(), 3);
								{
									// The placed lava is read back and its level set to 1 when its
									// "level" property allows 1. That matching level is what the
									// clearing passes test for, so they remove exactly these
									// blocks later.
									BlockPos _pos = BlockPos.m_274561_(entity.getPersistentData().m_128459_("radius") * Math.cos(angle) + x, y + 0.125d, entity.getPersistentData().m_128459_("radius") * Math.sin(angle) + z);
									BlockState _bs = world.m_8055_(_pos);
									if (_bs.m_60734_().m_49965_().m_61081_("level") instanceof IntegerProperty _integerProp && _integerProp.m_6908_().contains(1)) {
										world.m_7731_(_pos, (_bs.m_61124_((_integerProp), 1)), 3);
									}
								}
							}
						}
					}
				}
				// Counts every call while the owner is alive, including the call that has just
				// reset the timer.
				entity.getPersistentData().m_128347_("radiusTimer", (entity.getPersistentData().m_128459_("radiusTimer") + 1));
			} else {
				// The entity is removed first, but the loop below still runs in this same call and
				// clears the ring at the stored radius.
				if (!entity.m_9236_().m_5776_())
					entity.m_146870_();
				for (degree = 0; degree < 360; degree += 5) {
					angle = degree * (Math.PI / 180);
					block = world.m_8055_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("radius") * Math.cos(angle) + x, y + 0.125d, entity.getPersistentData().m_128459_("radius") * Math.sin(angle) + z));
					if (block.m_60734_() == Blocks.f_49991_) {
						if ((block.m_60734_().m_49965_().m_61081_("level") instanceof IntegerProperty _getip ? block.m_61143_(_getip) : -1) == 1) {
							world.m_7731_(BlockPos.m_274561_(entity.getPersistentData().m_128459_("radius") * Math.cos(angle) + x, y + 0.125d, entity.getPersistentData().m_128459_("radius") * Math.sin(angle) + z),
									Blocks.f_50016_.m_49966_(), 3);
						}
					}
				}
			}
		}
	}
}
