/*
 * Gives an attacker health equal to the damage dealt when an entity whose magipower is darkness
 * hurts something through a DarknessSecondaryShotHandlerEntity, checked on each LivingHurtEvent.
 */
package net.vallatec.magitech.procedures;

import javax.annotation.Nullable;

import net.vallatec.magitech.entity.DarknessSecondaryShotHandlerEntity;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class HealFromSecondaryDarknessShotHandlerProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		Entity entity = event.getEntity();
		if (event != null && entity != null) {
			execute(event, event.getSource(), event.getAmount());
		}
	}

	public static void execute(DamageSource damagesource, double amount) {
		execute(null, damagesource, amount);
	}

	private static void execute(@Nullable Event event, DamageSource damagesource, double amount) {
		if (damagesource == null)
			return;
		Entity directEntity = null;
		Entity causingEntity = null;
		causingEntity = damagesource.m_7639_();
		directEntity = damagesource.m_7640_();
		// All of these must hold: the causing entity's magipower is "darkness", the damage type
		// matches DamageTypes.f_268515_, both entities are present, and the direct entity is the
		// shot handler.
		if (GetEntityMagipowerProcedure.execute(causingEntity).equals("darkness") && damagesource.m_276093_(DamageTypes.f_268515_)
				&& causingEntity != null && directEntity != null && directEntity instanceof DarknessSecondaryShotHandlerEntity) {
			if (causingEntity instanceof LivingEntity _entity)
				_entity.m_21153_((float) ((causingEntity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + amount));
		}
	}
}
