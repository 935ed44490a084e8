/*
 * Entry point for a cast, routed by castingType. "Self-Inflicted" applies the effect to the caster
 * and plays the fast cast animation in the colour returned for the type. "AOE", "Projectile",
 * "Wall" and "Pulse" hand off to SpawnMagicastProcedure. In both branches a ServerPlayer caster is
 * granted every remaining criterion of the "magitech:whos_the_magicaster_now" advancement. Any
 * other castingType does nothing.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class InvokeMagicastProcedure {
	public static void execute(LevelAccessor world, Entity entity, String castingType, String type, String tiering) {
		if (entity == null || castingType == null || type == null || tiering == null)
			return;
		if (castingType.equals("Self-Inflicted")) {
			if (!world.m_5776_() && entity instanceof ServerPlayer _player) {
				Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("magitech:whos_the_magicaster_now"));
				AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
				// The criteria loop is skipped once m_8193_ reports the progress as done;
				// otherwise each name from m_8219_ is passed to m_135988_.
				if (!_ap.m_8193_()) {
					for (String criteria : _ap.m_8219_())
						_player.m_8960_().m_135988_(_adv, criteria);
				}
			}
			// These two calls sit outside the m_5776_ check, unlike the spawn call in the other
			// branch, so they run whatever m_5776_ returns.
			InvokeSelfInflictedMagicastProcedure.execute(world, entity, type, tiering);
			PlayFastMagicastAnimationProcedure.execute(world, entity, GetMagicastColorByTypeProcedure.execute(type));
		} else {
			// The four names are matched exactly and are case-sensitive, so "aoe" or "wall" falls
			// through and nothing happens.
			if (castingType.equals("AOE") || castingType.equals("Projectile") || castingType.equals("Wall") || castingType.equals("Pulse")) {
				if (!world.m_5776_()) {
					if (entity instanceof ServerPlayer _player) {
						Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("magitech:whos_the_magicaster_now"));
						AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
						if (!_ap.m_8193_()) {
							for (String criteria : _ap.m_8219_())
								_player.m_8960_().m_135988_(_adv, criteria);
						}
					}
					// Spawning depends only on m_5776_ being false, not on the caster being a
					// player, so non-player entities can also spawn magicasts.
					SpawnMagicastProcedure.execute(world, entity, castingType, type, tiering);
				}
			}
		}
	}
}
