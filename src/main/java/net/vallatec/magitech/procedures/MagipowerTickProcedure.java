/*
 * Runs every magipower element's per-tick logic for living players and mobs. The event handler
 * filters each living tick event and passes the entity's level and x, y, z position to execute.
 * execute then calls the fifteen element procedures one after another, each with the same
 * arguments.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MagipowerTickProcedure {
	/**
	 * Registered on the Forge event bus through the class annotation, so it fires on every tick of
	 * every living entity.
	 */
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// Only players and mobs can hold a magipower.
		if (event.getEntity() instanceof Player || event.getEntity() instanceof Mob)
			execute(event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	/**
	 * Can also be called directly; a null entity does nothing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The calls run in this fixed order on each tick, flame first and darkness last.
		FlameMagipowerTickProcedure.execute(world, x, y, z, entity);
		WindMagipowerTickProcedure.execute(world, x, y, z, entity);
		SpaceMagipowerTickProcedure.execute(world, x, y, z, entity);
		EnergyMagipowerTickProcedure.execute(world, x, y, z, entity);
		SmokeMagipowerTickProcedure.execute(world, x, y, z, entity);
		LightningMagipowerTickProcedure.execute(world, x, y, z, entity);
		IceMagipowerTickProcedure.execute(world, x, y, z, entity);
		EarthMagipowerTickProcedure.execute(world, x, y, z, entity);
		LavaMagipowerTickProcedure.execute(world, x, y, z, entity);
		WaterMagipowerTickProcedure.execute(world, x, y, z, entity);
		PlantMagipowerTickProcedure.execute(world, x, y, z, entity);
		IronMagipowerTickProcedure.execute(world, x, y, z, entity);
		ElectromagnetismMagipowerTickProcedure.execute(world, x, y, z, entity);
		LightMagipowerTickProcedure.execute(world, x, y, z, entity);
		DarknessMagipowerTickProcedure.execute(world, x, y, z, entity);
	}
}
