/*
 * Lowers the m_20146_ value of any entity whose magipower is not water by 4 per call while it is
 * positive, then by 1 or 0 per call.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.effect.MobEffectUtil;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DrowningOnEffectActiveTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!GetEntityMagipowerProcedure.execute(entity).equals("water")) {
			// Only the value before subtracting is checked, so 10 goes to 6, then 2, then -2.
			if (entity.m_20146_() > 0) {
				entity.m_20301_(entity.m_20146_() - 4);
			} else {
				// A non-living entity keeps stopAir true, so it keeps losing 1 per call once the
				// value is no longer positive.
				boolean stopAir = true;
				if (entity instanceof LivingEntity _entity)
					stopAir = !_entity.canDrownInFluidType(_entity.getEyeInFluidType()) || MobEffectUtil.m_19588_(_entity) || ((_entity instanceof Player _plr && _plr.m_150110_().f_35934_));
				entity.m_20301_(stopAir ? entity.m_20146_() - 1 : entity.m_20146_());
			}
		}
	}
}
