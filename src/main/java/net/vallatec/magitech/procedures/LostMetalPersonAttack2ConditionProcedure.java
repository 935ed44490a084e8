/*
 * True only when the entity is both above the health percentage and of evil behaviour; null gives
 * false.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class LostMetalPersonAttack2ConditionProcedure {
   public static boolean execute(Entity entity) {
      return entity == null ? false : MoreThanPercentHealthProcedure.execute(entity) && IsEvilBehaviorProcedure.execute(entity);
   }
}
