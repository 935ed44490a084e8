/*
 * On each living-entity tick, gives entities in the forge:magitech_magisword_spawn entity-type tag
 * one chance at a main-hand weapon. A persistent flag is set before any roll, so later ticks and
 * reloads skip the entity whether or not it got a weapon. Earth-keeper metal persons draw from the
 * magisword_earth_keeper loot table. Other eligible entities draw from magisword_general and may
 * then have that item replaced by a cursed magisword.
 */
package net.vallatec.magitech.procedures;

import javax.annotation.Nullable;

import net.vallatec.magitech.entity.LostMetalPersonEntity;
import net.vallatec.magitech.entity.MetalPersonEntity;
import net.vallatec.magitech.entity.PossessedMetalPersonEntity;
import net.vallatec.magitech.init.MagitechModItems;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SpawnEntitiesWithMagiswordProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("forge:magitech_magisword_spawn")))) {
			// The flag is written before the eligibility checks, so an entity that fails them is
			// never checked again.
			if (!entity.getPersistentData().m_128471_("magitech_magisword_spawn")) {
				entity.getPersistentData().m_128379_("magitech_magisword_spawn", true);
				if ((entity instanceof MetalPersonEntity) && IsEarthKeeperProcedure.execute(entity)) {
					// Loot tables are rolled only on the server, which is what makes the cast of
					// world to ServerLevel below hold.
					if (!world.m_5776_() && world.m_7654_() != null) {
						// Each rolled stack is copied, trimmed to a count of 1 and put in the main
						// hand in turn. If the table yields several stacks, the last one is the
						// one kept.
						for (ItemStack itemstackiterator : world.m_7654_().m_278653_().m_278676_(new ResourceLocation("magitech:entities/magisword_earth_keeper"))
								.m_287195_(new LootParams.Builder((ServerLevel) world).m_287235_(LootContextParamSets.f_81410_))) {
							if (entity instanceof LivingEntity _entity) {
								ItemStack _setstack = itemstackiterator.m_41777_();
								_setstack.m_41764_(1);
								_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								if (_entity instanceof Player _player)
									_player.m_150109_().m_6596_();
							}
						}
					}
				} else if (((entity instanceof MetalPersonEntity || entity instanceof PossessedMetalPersonEntity) && IsArmedTypeProcedure.execute(entity) || !(entity instanceof MetalPersonEntity)
						&& !(entity instanceof PossessedMetalPersonEntity)) && (!(entity instanceof LostMetalPersonEntity) || !IsCowardBehaviorProcedure.execute(entity))) {
					// This branch covers plain or possessed metal persons of an armed type, and
					// any tagged entity that is neither. In both cases a lost metal person is left
					// out when the coward check holds.
					if (!world.m_5776_() && world.m_7654_() != null) {
						for (ItemStack itemstackiterator : world.m_7654_().m_278653_().m_278676_(new ResourceLocation("magitech:entities/magisword_general"))
								.m_287195_(new LootParams.Builder((ServerLevel) world).m_287235_(LootContextParamSets.f_81410_))) {
							if (entity instanceof LivingEntity _entity) {
								ItemStack _setstack = itemstackiterator.m_41777_();
								_setstack.m_41764_(1);
								_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
								if (_entity instanceof Player _player)
									_player.m_150109_().m_6596_();
							}
						}
					}
					// Knight captains get a 5% roll and lost metal persons a 0.5% roll. A hit
					// overwrites the general sword given just above, because the main hand is set
					// again.
					if ((((entity instanceof MetalPersonEntity || entity instanceof PossessedMetalPersonEntity) && IsKnightCaptainProcedure.execute(entity) && Math.random() <= 0.05) || entity instanceof LostMetalPersonEntity && (Math.random() <= 0.005))
							&& entity instanceof LivingEntity _entity) {
						ItemStack _setstack = new ItemStack(MagitechModItems.CURSED_MAGISWORD.get()).m_41777_();
						_setstack.m_41764_(1);
						_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.m_150109_().m_6596_();
					}
				}
			}
		}
	}
}
