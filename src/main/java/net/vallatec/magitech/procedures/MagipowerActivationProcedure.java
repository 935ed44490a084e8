/*
 * Hands a magipower activation to each of fifteen element handlers, from wind to darkness, passing
 * the same activation number to each. The detector sends 0 for key 1, 1 for key 2 and 2 for both
 * keys. Nothing runs while the entity has the anti-magi effect, which blocks every element at
 * once.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class MagipowerActivationProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double activationNumber) {
		if (entity == null)
			return;
		// A non-living entity cannot carry effects, so it always passes this check.
		if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(MagitechModMobEffects.ANTI_MAGI.get())))) {
			WindMagipowerActivationProcedure.execute(world, x, y, z, entity, activationNumber);
			FlameMagipowerActivationProcedure.execute(world, x, y, z, entity, activationNumber);
			SpaceMagipowerActivationProcedure.execute(world, x, y, z, entity, activationNumber);
			EnergyMagipowerActivationProcedure.execute(world, x, y, z, entity, activationNumber);
			SmokeMagipowerActivationProcedure.execute(world, x, y, z, entity, activationNumber);
			LightningMagipowerActivationProcedure.execute(world, x, y, z, entity, activationNumber);
			IceMagipowerActivationProcedure.execute(world, x, y, z, entity, activationNumber);
			EarthMagipowerActivationProcedure.execute(world, x, y, z, entity, activationNumber);
			LavaMagipowerActivationProcedure.execute(world, x, y, z, entity, activationNumber);
			WaterMagipowerActivationProcedure.execute(world, x, y, z, entity, activationNumber);
			PlantMagipowerActivationProcedure.execute(world, x, y, z, entity, activationNumber);
			IronMagipowerActivationProcedure.execute(world, x, y, z, entity, activationNumber);
			ElectromagnetismMagipowerActivationProcedure.execute(world, x, y, z, entity, activationNumber);
			LightMagipowerActivationProcedure.execute(world, x, y, z, entity, activationNumber);
			DarknessMagipowerActivationProcedure.execute(world, x, y, z, entity, activationNumber);
		}
	}
}
