/*
 * Ages up to 64 toast slots kept in a player's persistent data on every player tick. Each slot's
 * keys are its index as text plus a suffix, so index 3 uses "3_time" and "3_fade". When
 * world.m_5776_() is true, the code also moves "magitoastYOffset" back toward 0 and updates each
 * slot's fade. Every slot that exists loses one from its time. A slot whose time falls below 0
 * goes to SetMagitoastProcedure with empty strings.
 */
package net.vallatec.magitech.procedures;

import java.text.DecimalFormat;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MagitoastTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so the work runs once per player tick instead of twice.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (world.m_5776_() && entity.getPersistentData().m_128459_("magitoastYOffset") < 0) {
			// Adds 5 each tick and passes the sum through ClampProcedure with 0 and -32, so a
			// negative offset climbs back in steps of 5.
			entity.getPersistentData().m_128347_("magitoastYOffset", ClampProcedure.execute(0, -32, (entity.getPersistentData().m_128459_("magitoastYOffset") + 5)));
		}
		for (int index0 = 0; index0 < 64; index0++) {
			if (DoesMagitoastExistProcedure.execute(entity, (new DecimalFormat("####")).format(index0))) {
				if (world.m_5776_()) {
					// Once time is below 8, fade drops by 32 each tick, for example 255, 223, 191.
					// Otherwise it is held at 255.
					if (entity.getPersistentData().m_128459_((new DecimalFormat("####")).format(index0) + "_time") < 8) {
						{
							final String _tagName = (new DecimalFormat("####")).format(index0) + "_fade";
							final double _tagValue = entity.getPersistentData().m_128459_((new DecimalFormat("####")).format(index0) + "_fade") - 32;
							entity.getPersistentData().m_128347_(_tagName, _tagValue);
						}
					} else {
						entity.getPersistentData().m_128347_((new DecimalFormat("####")).format(index0) + "_fade", 255);
					}
				}
				{
					final String _tagName = (new DecimalFormat("####")).format(index0) + "_time";
					final double _tagValue = entity.getPersistentData().m_128459_((new DecimalFormat("####")).format(index0) + "_time") - 1;
					entity.getPersistentData().m_128347_(_tagName, _tagValue);
				}
				// Time is read again after the decrement, so a slot holding 0 is handed to
				// SetMagitoastProcedure on this same tick.
				if (entity.getPersistentData().m_128459_((new DecimalFormat("####")).format(index0) + "_time") < 0) {
					SetMagitoastProcedure.execute(entity, true, 0, (new DecimalFormat("####")).format(index0), "", "", "");
				}
			}
		}
	}
}
