/*
 * Handles a hit with the slash magisword. If the attacker holds that sword in the main hand and
 * UseMTProcedure returns true, it plays a sweep sound, sets the target's invulnerability ticks and
 * spawns a magislash at the attacker's eyes. It then finds that slash again as the magislash
 * nearest the attacker's eyes and gives it a destination taken from a 128-block line of sight, the
 * attack damage and the attacker's UUID.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;

import net.vallatec.magitech.entity.MagislashEntity;
import net.vallatec.magitech.init.MagitechModEntities;
import net.vallatec.magitech.init.MagitechModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class SlashMagiswordAttackProcedure {
	public static void execute(LevelAccessor world, Entity target, Entity sourceentity, boolean consumeMT, double attackDmg) {
		if (target == null || sourceentity == null)
			return;
		// A source that is not living is compared using an empty stack, so it never matches the
		// sword and nothing happens.
		if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == MagitechModItems.SLASH_MAGISWORD.get()) {
			// The boolean result gates everything below, and the call runs before the client-side
			// check, so any effect it has also happens on the client.
			if (UseMTProcedure.execute(sourceentity, consumeMT, 8)) {
				if (!world.m_5776_()) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							// The sweep sound plays at the attacker's block position at volume 1
							// and pitch 0.9, with no player excluded.
							_level.m_5594_(null, BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.PLAYERS, 1, 0.9F);
						} else {
							_level.m_7785_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.PLAYERS, 1, 0.9F,
									false);
						}
					}
					// The target's invulnerability ticks are overwritten with 4, whatever they
					// held before.
					target.f_19802_ = 4;
					if (world instanceof ServerLevel _level) {
						// The slash appears at the block holding the attacker's eye point and is
						// given zero velocity. When spawn returns null, the lookups below can only
						// find an older slash or none.
						Entity entityToSpawn = MagitechModEntities.MAGISLASH.get().m_262496_(_level,
								BlockPos.m_274561_(sourceentity.m_20185_(), sourceentity.m_20188_(), sourceentity.m_20189_()), MobSpawnType.MOB_SUMMONED);
						if (entityToSpawn != null) {
							entityToSpawn.m_20334_(0, 0, 0);
						}
					}
					// The query box has size 2 centred on the eye point, reaching 1 block each
					// way. With eyes at (10.3, 65.6, -4.2) it spans x 9.3 to 11.3. Each statement
					// below repeats this query and sort, so all of them pick the same nearest
					// slash. An empty result skips all of them.
					if (!world
							.m_6443_(MagislashEntity.class,
									AABB.m_165882_(new Vec3(sourceentity.m_20185_(), sourceentity.m_20188_(), sourceentity.m_20189_()), 2, 2, 2), e -> true)
							.isEmpty()) {
						((world.m_6443_(MagislashEntity.class,
								AABB.m_165882_(new Vec3(sourceentity.m_20185_(), sourceentity.m_20188_(), sourceentity.m_20189_()), 2, 2, 2), e -> true).stream()
										.sorted(new Object() {
											// destinationX is found by casting a ray from the eye
											// position 128 blocks along the view vector. The ray
											// stops at block colliders and ignores fluids, and the
											// X of the block it reports is stored as a double.
											Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
												return Comparator.comparingDouble(entityNeedingSorting -> entityNeedingSorting.m_20275_(_x, _y, _z));
											}
										}.compareDistOf(sourceentity.m_20185_(), sourceentity.m_20188_(), sourceentity.m_20189_())))
												.findFirst().orElse(null)).getPersistentData()
												.m_128347_("destinationX", (sourceentity.m_9236_()
														.m_45547_(new ClipContext(sourceentity.m_20299_(1), sourceentity.m_20299_(1).m_82549_(sourceentity.m_20252_(1).m_82490_(128)),
																ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, sourceentity))
														.m_82425_().m_123341_()));
						((world.m_6443_(MagislashEntity.class,
								AABB.m_165882_(new Vec3(sourceentity.m_20185_(), sourceentity.m_20188_(), sourceentity.m_20189_()), 2, 2, 2), e -> true).stream()
										.sorted(new Object() {
											// The ray is cast again with the same inputs, and this
											// time the block's Y is stored.
											Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
												return Comparator.comparingDouble(entityNeedingSorting -> entityNeedingSorting.m_20275_(_x, _y, _z));
											}
										}.compareDistOf(sourceentity.m_20185_(), sourceentity.m_20188_(), sourceentity.m_20189_())))
												.findFirst().orElse(null)).getPersistentData()
												.m_128347_("destinationY", (sourceentity.m_9236_()
														.m_45547_(new ClipContext(sourceentity.m_20299_(1), sourceentity.m_20299_(1).m_82549_(sourceentity.m_20252_(1).m_82490_(128)),
																ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, sourceentity))
														.m_82425_().m_123342_()));
						((world.m_6443_(MagislashEntity.class,
								AABB.m_165882_(new Vec3(sourceentity.m_20185_(), sourceentity.m_20188_(), sourceentity.m_20189_()), 2, 2, 2), e -> true).stream()
										.sorted(new Object() {
											// The same applies to Z. A hit on block (24, 66, -4)
											// stores 24.0, 66.0 and -4.0 across the three keys.
											Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
												return Comparator.comparingDouble(entityNeedingSorting -> entityNeedingSorting.m_20275_(_x, _y, _z));
											}
										}.compareDistOf(sourceentity.m_20185_(), sourceentity.m_20188_(), sourceentity.m_20189_())))
												.findFirst().orElse(null)).getPersistentData()
												.m_128347_("destinationZ", (sourceentity.m_9236_()
														.m_45547_(new ClipContext(sourceentity.m_20299_(1), sourceentity.m_20299_(1).m_82549_(sourceentity.m_20252_(1).m_82490_(128)),
																ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, sourceentity))
														.m_82425_().m_123343_()));
						((world.m_6443_(MagislashEntity.class,
								AABB.m_165882_(new Vec3(sourceentity.m_20185_(), sourceentity.m_20188_(), sourceentity.m_20189_()), 2, 2, 2), e -> true).stream()
										.sorted(new Object() {
											// attackDmg is stored exactly as the caller passed it.
											Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
												return Comparator.comparingDouble(entityNeedingSorting -> entityNeedingSorting.m_20275_(_x, _y, _z));
											}
										}.compareDistOf(sourceentity.m_20185_(), sourceentity.m_20188_(), sourceentity.m_20189_())))
												.findFirst().orElse(null)).getPersistentData().m_128347_("attackDmg", attackDmg);
						// Only a MagislashEntity result gets an owner. The attacker's UUID in
						// string form goes into the synced DATA_ownerUuid.
						if ((world.m_6443_(MagislashEntity.class,
								AABB.m_165882_(new Vec3(sourceentity.m_20185_(), sourceentity.m_20188_(), sourceentity.m_20189_()), 2, 2, 2), e -> true).stream()
										.sorted(new Object() {
											// Slashes are ordered by squared distance to the eye
											// point, so one 0.5 blocks away (0.25) comes before
											// one 1.2 blocks away (1.44). Equal distances keep
											// query order.
											Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
												return Comparator.comparingDouble(entityNeedingSorting -> entityNeedingSorting.m_20275_(_x, _y, _z));
											}
										}.compareDistOf(sourceentity.m_20185_(), sourceentity.m_20188_(), sourceentity.m_20189_())))
												.findFirst().orElse(null) instanceof MagislashEntity) {
							if (((Entity) world.m_6443_(MagislashEntity.class,
									AABB.m_165882_(new Vec3(sourceentity.m_20185_(), sourceentity.m_20188_(), sourceentity.m_20189_()), 2, 2, 2), e -> true)
									.stream().sorted(new Object() {
										Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
											return Comparator.comparingDouble(entityNeedingSorting -> entityNeedingSorting.m_20275_(_x, _y, _z));
										}
									}.compareDistOf(sourceentity.m_20185_(), sourceentity.m_20188_(), sourceentity.m_20189_())).findFirst().orElse(null)) instanceof MagislashEntity _datEntSetS)
								_datEntSetS.m_20088_().m_135381_(MagislashEntity.DATA_ownerUuid, sourceentity.m_20149_());
						}
					}
				}
			}
		}
	}
}
