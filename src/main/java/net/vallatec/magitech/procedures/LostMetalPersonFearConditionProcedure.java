/*
 * True when the entity is at or below the health percentage or is a coward, but never for a hero;
 * null gives false.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class LostMetalPersonFearConditionProcedure {
   public static boolean execute(Entity entity) {
      return entity == null ? false : (LessEqualPercentHealthProcedure.execute(entity) || IsCowardBehaviorProcedure.execute(entity)) && !IsHeroBehaviorProcedure.execute(entity);
   }
}
