/*
 * Lets mobs in the "magitech:entities_use_magipower" type tag use their magipower against their
 * current target on each living tick. The mob must be alive, have a target and a valid magipower,
 * and must not be afraid. Once its cooldown reaches 0 and the target passes the m_148306_ check
 * within 16 blocks, it faces the target and fires activation 0, 1 or 2. It then sets a new
 * cooldown: the activation's base plus a random amount bounded by 5 and 60.
 */
package net.vallatec.magitech.procedures;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class EntityUseMagipowerProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// The event's own entity supplies the level, the position and the entity.
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity targetEntity = null;
		double activationNum = 0;
		double activationRNG = 0;
		// A non-living entity counts as health -1, so it never gets past this check.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) > 0) {
			if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
				if (entity.m_6095_()
						.m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("magitech:entities_use_magipower")))) {
					if (IsValidMagipowerProcedure.execute(GetEntityMagipowerProcedure.execute(entity))) {
						if (!IsMetalPersonAfraidProcedure.execute(entity)) {
							targetEntity = entity instanceof Mob _mobEnt1 ? _mobEnt1.m_5448_() : null;
							if (entity.getPersistentData().m_128459_("magipower_cooldown") <= 0) {
								// If the sight or distance test fails, the cooldown stays at 0 and
								// activation is tried again next tick.
								if (((Mob) entity).m_21574_().m_148306_(targetEntity)) {
									if (DistanceToProcedure.execute(x,y,z,targetEntity.m_20185_(), targetEntity.m_20186_(), targetEntity.m_20189_()) <= 16) {
										// Math.random is below 1, so one branch always matches:
										// activation 0 with chance 0.40, 1 with 0.40 and 2 with
										// 0.20.
										activationRNG = Math.random();
										if (activationRNG <= 0.40) {
											activationNum = 0;
										} else if (activationRNG <= 0.80) {
											activationNum = 1;
										} else if (activationRNG <= 1.00) {
											activationNum = 2;
										}
										// The look point is raised by half of this mob's own
										// height, not the target's.
										entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
												new Vec3(targetEntity.m_20185_(), targetEntity.m_20186_() + entity.m_20206_() * 0.5, targetEntity.m_20189_()));
										MagipowerActivationProcedure.execute(world, x, y, z, entity, activationNum);
										entity.getPersistentData().m_128347_("magipower_cooldown",
												GetCooldownBasedOnActivationNumberProcedure.execute(world, activationNum) + Mth.m_216271_(RandomSource.m_216327_(), 5, 60));
									}
								}
							}
						}
						// The decrement runs right after a new cooldown is set, so a fresh
						// cooldown loses one tick at once. It also runs when the mob is afraid or
						// did not activate, so cooldowns keep counting down in those cases.
						if (entity.getPersistentData().m_128459_("magipower_cooldown") > 0) {
							entity.getPersistentData().m_128347_("magipower_cooldown", (entity.getPersistentData().m_128459_("magipower_cooldown")) - 1);
						}
					}
				}
			}
		}
	}
}
