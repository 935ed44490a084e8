/*
 * Turns the two magipower key flags into one activation and counts down the magipower cooldown at
 * the end of every player tick. Once either flag is set, a timer waits three ticks so that a
 * second key pressed meanwhile can join in. Then both flags give activation number 2, flag 1 alone
 * gives 0 and flag 2 alone gives 1, after which both flags are cleared and synced. A dead or
 * non-living entity has its flags and timer cleared instead.
 */
package net.vallatec.magitech.procedures;

import javax.annotation.Nullable;

import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MagipowerActivationDetectorProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.level(), event.player.getX(), event.player.getY(), event.player.getZ(), event.player);
		}
	}

	/**
	 * Public entry for callers that have no tick event; it passes a null event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Non-living entities read a health of -1 and so fall to the reset branch.
		if ((entity instanceof LivingEntity _entGetHealth ? _entGetHealth.getHealth() : -1) > 0) {
			if ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).activatedMagipower1
					|| (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).activatedMagipower2) {
				// The timer counts ticks while a key is pending, and at 3 the pending keys fire
				// together.
				if (entity.getPersistentData().getDouble("magipowerActivationTimer") >= 3) {
					if ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).activatedMagipower1
							&& (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).activatedMagipower2) {
						MagipowerActivationProcedure.execute(world, x, y, z, entity, 2);
					} else if ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).activatedMagipower1) {
						MagipowerActivationProcedure.execute(world, x, y, z, entity, 0);
					} else if ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).activatedMagipower2) {
						MagipowerActivationProcedure.execute(world, x, y, z, entity, 1);
					}
					{
						boolean _setval = false;
						entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.activatedMagipower1 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						boolean _setval = false;
						entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.activatedMagipower2 = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					entity.getPersistentData().putDouble("magipowerActivationTimer", 0);
				}
				// This increment also runs right after the reset to 0 above, so after firing the
				// timer sits at 1 and the next activation comes one tick sooner than the first.
				entity.getPersistentData().putDouble("magipowerActivationTimer", (entity.getPersistentData().getDouble("magipowerActivationTimer") + 1));
			}
			// The cooldown drops by 0.05 per tick, which is 1.0 per 20 ticks. It is clamped at 0,
			// so a step past zero (0.03 - 0.05) does not leave it negative.
			if ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).magipowerCooldown > 0) {
				{
					double _setval = (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).magipowerCooldown - 0.05;
					entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.magipowerCooldown = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).magipowerCooldown < 0) {
					{
						double _setval = 0;
						entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.magipowerCooldown = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
		} else {
			{
				boolean _setval = false;
				entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.activatedMagipower1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				boolean _setval = false;
				entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.activatedMagipower2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			entity.getPersistentData().putDouble("magipowerActivationTimer", 0);
		}
	}
}
