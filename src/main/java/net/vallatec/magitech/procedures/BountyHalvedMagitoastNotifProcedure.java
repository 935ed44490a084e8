/*
 * On each player respawn, checks the player's isBountyHalved flag and, if it is set, clears it and
 * shows a toast through CreateMagitoastProcedure. The toast says either that no bounty remains or
 * what the value is now, read from the magitech:bounty attribute. The public execute(Entity) runs
 * the same path without an event.
 */
package net.vallatec.magitech.procedures;

import java.text.DecimalFormat;

import javax.annotation.Nullable;

import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class BountyHalvedMagitoastNotifProcedure {
	@SubscribeEvent
	public static void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// A player without the capability reads the flag from a fresh PlayerVariables object
		// instead of failing.
		if ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MagitechModVariables.PlayerVariables())).isBountyHalved) {
			{
				// The flag is reset before the toast is built, so a later respawn shows nothing
				// until something sets the flag again.
				boolean _setval = false;
				entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.isBountyHalved = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// This assumes the entity is a LivingEntity. Any value at or below zero counts as no
			// bounty: 0 gives the Bounty Removed toast, and 1250 gives Now at 1250.
			if ((((LivingEntity) entity)
					.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty")))
					.m_22135_()) <= 0) {
				CreateMagitoastProcedure.execute(entity, "You no longer have a bounty on you.", "Bounty Removed", "info");
			} else {
				// The "####" pattern prints no decimals and no grouping and rounds half-even, so
				// 612.5 shows as 612.
				CreateMagitoastProcedure.execute(entity,
						("Bounty Reduced by half. Now at " + new DecimalFormat("####").format(
								(((LivingEntity) entity)
										.m_21051_(
												ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty")))
										.m_22135_()))),
						"Bounty Reduced", "info");
			}
		}
	}
}
