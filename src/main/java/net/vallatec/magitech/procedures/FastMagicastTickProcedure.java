/*
 * Runs on every Forge LivingTickEvent and drives an animation counter kept in the entity's
 * persistent data. Only when world.m_5776_() is true and the flag startMagicastActivation is set
 * does it act. Each such tick saves the old counter in fastMagicastAnimation_Old, raises
 * fastMagicastAnimation by 0.2, and records the position under fastMagicastPosX/Y/Z. Once the
 * counter reaches m_20206_() + 0.5 it resets to 0 and the flag is cleared; nothing here sets the
 * flag to true.
 */
package net.vallatec.magitech.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class FastMagicastTickProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// The world passed on is the ticking entity's own m_9236_().
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (world.m_5776_()) {
			if (entity.getPersistentData().m_128471_("startMagicastActivation")) {
				{
					// The old value is saved before the increment, so each tick keeps the pair of
					// previous and current counter values.
					var _pdKey = "fastMagicastAnimation_Old";
					var _pdVal = (entity.getPersistentData().m_128459_("fastMagicastAnimation"));
					entity.getPersistentData().m_128347_(_pdKey, _pdVal);
				}
				{
					var _pdKey = "fastMagicastAnimation";
					var _pdVal = (entity.getPersistentData().m_128459_("fastMagicastAnimation") + 0.2);
					entity.getPersistentData().m_128347_(_pdKey, _pdVal);
				}
				{
					var _pdKey = "fastMagicastPosX";
					var _pdVal = (entity.m_20185_());
					entity.getPersistentData().m_128347_(_pdKey, _pdVal);
				}
				{
					var _pdKey = "fastMagicastPosY";
					var _pdVal = (entity.m_20186_());
					entity.getPersistentData().m_128347_(_pdKey, _pdVal);
				}
				{
					var _pdKey = "fastMagicastPosZ";
					var _pdVal = (entity.m_20189_());
					entity.getPersistentData().m_128347_(_pdKey, _pdVal);
				}
				// With m_20206_() = 1.8 the threshold is 2.3, reached after 12 increments (2.4).
				if (entity.getPersistentData().m_128459_("fastMagicastAnimation") >= (entity.m_20206_() + 0.5)) {
					{
						var _pdKey = "fastMagicastAnimation";
						var _pdVal = (0);
						entity.getPersistentData().m_128347_(_pdKey, _pdVal);
					}
					{
						var _pdKey = "startMagicastActivation";
						var _pdVal = (false);
						entity.getPersistentData().m_128379_(_pdKey, _pdVal);
					}
				}
			}
		}
	}
}
