/*
 * Gives each entity one chance, the first time it joins a level, to receive a random magipower. A
 * persistent flag blocks any reroll on later joins or reloads. Mobs outside the
 * forge:magitech_magipower_blacklist tag roll as follows: animals at 0.25% and other
 * non-metal-person mobs at 0.5%. Within the magitech:metal_person tag, a knight-captain
 * MetalPersonEntity rolls at 10%, any other MetalPersonEntity at 2%, and any other tagged type at
 * 1.5%. Non-mobs and blacklisted mobs never roll.
 */
package net.vallatec.magitech.procedures;

import javax.annotation.Nullable;

import net.vallatec.magitech.MagipowerIdentification;
import net.vallatec.magitech.entity.MetalPersonEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SpawnWithMagipowerProcedure {
	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		double MagipowerSpawnChance = 0;
		// The flag is set before the mob and tag checks, so ineligible entities are marked too and
		// never checked again.
		if (!entity.getPersistentData().m_128471_("spawnedWithMagipowerCheck")) {
			entity.getPersistentData().m_128379_("spawnedWithMagipowerCheck", true);
			if (entity instanceof Mob && !entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("forge:magitech_magipower_blacklist")))) {
				if (!(entity instanceof Animal)) {
					if (!entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("magitech:metal_person")))) {
						MagipowerSpawnChance = 0.005;
					} else {
						if (entity instanceof MetalPersonEntity) {
							if (IsKnightCaptainProcedure.execute(entity)) {
								MagipowerSpawnChance = 0.1;
							} else {
								MagipowerSpawnChance = 0.02;
							}
						} else {
							MagipowerSpawnChance = 0.015;
						}
					}
				} else {
					MagipowerSpawnChance = 0.0025;
				}
				// Math.random() returns a value in [0, 1), so a chance of 0.1 succeeds about one
				// time in ten. A chance left at 0 would still succeed on an exact 0.0, but that
				// path is never reached.
				if (Math.random() <= MagipowerSpawnChance) {
					SetEntityMagipowerProcedure.execute(entity, MagipowerIdentification.GetRandomMagipower(true));
				}
			}
		}
	}
}
