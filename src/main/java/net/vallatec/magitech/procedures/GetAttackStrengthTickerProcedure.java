/*
 * Reads the private int field f_20922_ of a LivingEntity through reflection and returns it as a
 * double. Non-living entities and null give 0, while a failed lookup or access prints the stack
 * trace and returns -1.
 */
package net.vallatec.magitech.procedures;

import java.lang.reflect.Field;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

public class GetAttackStrengthTickerProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		Entity _ent = null;
		double attackStrengthTicker = 0;
		
		_ent = entity;
		if (_ent instanceof LivingEntity livingEntity) {
			try {
				// The field is looked up again on every call; nothing is cached between calls.
				Field attackStrengthTickerField = ObfuscationReflectionHelper.findField(LivingEntity.class, "f_20922_");
				attackStrengthTickerField.setAccessible(true);
				// The unboxing cast requires the field to hold an int.
				attackStrengthTicker = (int) attackStrengthTickerField.get(livingEntity);
			} catch (ObfuscationReflectionHelper.UnableToFindFieldException | IllegalAccessException exception) {
				exception.printStackTrace();
				return -1;
			}
			return attackStrengthTicker;
		}
		return 0;
	}
}
