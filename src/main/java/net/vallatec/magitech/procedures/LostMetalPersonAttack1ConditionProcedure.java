/*
 * Because && binds before ||, this is true for a hero at any health, or for a non-coward above the
 * health percentage; null gives false.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class LostMetalPersonAttack1ConditionProcedure {
   public static boolean execute(Entity entity) {
      return entity == null
         ? false
         : MoreThanPercentHealthProcedure.execute(entity) && !IsCowardBehaviorProcedure.execute(entity) || IsHeroBehaviorProcedure.execute(entity);
   }
}
