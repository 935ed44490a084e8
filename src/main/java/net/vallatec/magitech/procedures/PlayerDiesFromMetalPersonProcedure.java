/*
 * Hooks living deaths on the Forge event bus, and for a player killed by a qualifying metal person
 * it cuts the magitech:bounty attribute and records this in the player's synced capability. The
 * event handler and the public two-argument overload both feed one private method, and the killer
 * comes from the damage source's m_7639_ entity.
 */
package net.vallatec.magitech.procedures;

import javax.annotation.Nullable;

import net.vallatec.magitech.entity.LostMetalPersonEntity;
import net.vallatec.magitech.entity.MetalPersonEntity;
import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/* Halves the player's bounty when the player is killed by a metal person
 * (or a lost metal person acting as a bounty hunter).
 */

@Mod.EventBusSubscriber
public class PlayerDiesFromMetalPersonProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			// A null killer from m_7639_ is stopped by the early return in the private method.
			execute(event, event.getEntity(), event.getSource().m_7639_());
		}
	}

	/**
	 * Lets other procedures run the same check without a death event.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		execute(null, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// A lost metal person counts only when IsBountyHunterBehaviorProcedure returns true for
		// it, and the victim must be a Player.
		if (((sourceentity instanceof MetalPersonEntity || (sourceentity instanceof LostMetalPersonEntity && IsBountyHunterBehaviorProcedure.execute(sourceentity)))
				&& entity instanceof Player)) {
			// Only a positive bounty is changed; the new value is floor(value * 0.5), so 7 becomes
			// 3 and 1 becomes 0.
			if (((LivingEntity) entity)
					.m_21051_(ForgeRegistries.ATTRIBUTES
							.getValue(new ResourceLocation("magitech:bounty")))
					.m_22135_() > 0) {
				((LivingEntity) entity)
						.m_21051_(ForgeRegistries.ATTRIBUTES
								.getValue(new ResourceLocation("magitech:bounty")))
						.m_22100_(Math.floor(((LivingEntity) entity)
								.m_21051_(ForgeRegistries.ATTRIBUTES
										.getValue(new ResourceLocation("magitech:bounty")))
								.m_22135_()
								* 0.5));
				{
					// The flag is set and synced only if the player has the capability; without it
					// the bounty still drops but nothing is recorded.
					boolean _setval = (true);
					entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.isBountyHalved = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
		}
	}
}
