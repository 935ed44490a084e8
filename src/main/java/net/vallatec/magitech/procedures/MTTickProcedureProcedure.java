/*
 * Runs once per player tick to update three numbers kept in the player-variables capability:
 * manatricity, manatricityThreshold and mtBuffer. It runs only when world.m_5776_() is false and
 * skips spectators. Each tick, manatricity regenerates toward the threshold and the buffer drains
 * into the threshold. The threshold then moves toward 100, rising from below and decaying slowly
 * from above, and low manatricity relative to the threshold applies effects. Last, all three
 * values are floored at zero. Each value is read again from the capability after every write, so
 * later steps see what earlier steps wrote.
 */
package net.vallatec.magitech.procedures;

import javax.annotation.Nullable;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.vallatec.magitech.network.MagitechModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MTTickProcedureProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires in both START and END phases; keeping only END makes the update
		// run once per tick rather than twice.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	/**
	 * Entry point for callers without an event; the private overload never reads the event, so
	 * passing null is harmless.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// mtDiff is how far manatricity sits below the threshold; mttLossN is the per-tick decay
		// used only when the threshold is above 100.
		double mtDiff = 0;
		double mttLossN = 0;
		if (!world.m_5776_()) {
			// The anonymous checkGamemode returns true only for spectators, and the update is
			// skipped for them. A ServerPlayer is tested through f_8941_.m_9290_(). A Player on a
			// level where m_5776_() is true is tested through the entry that m_104949_ returns for
			// its profile id, and the null check returns false when there is no entry. Any other
			// entity counts as a non-spectator.
			if (!new Object() {
				public boolean checkGamemode(Entity _ent) {
					if (_ent instanceof ServerPlayer _serverPlayer) {
						return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
					} else if (_ent.m_9236_().m_5776_() && _ent instanceof Player _player) {
						return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
								&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
					}
					return false;
				}
			}.checkGamemode(entity)) {
				// mtDiff = max(0, threshold - manatricity): threshold 100 with manatricity 40
				// gives 60, and manatricity 120 gives 0, so regeneration never lowers manatricity.
				// Without the capability, orElse supplies a fresh PlayerVariables, so reads see
				// its defaults and the ifPresent writes do nothing.
				mtDiff = (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricityThreshold
						- (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricity < 0
						? 0
						: (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricityThreshold
								- (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricity;
				// Regeneration is skipped while a living entity has ANTI_MAGI; a non-living entity
				// always regenerates.
				if (!(entity instanceof LivingEntity _livEnt2) || !_livEnt2.m_21023_(MagitechModMobEffects.ANTI_MAGI.get())) {
					// New manatricity = manatricity + mtDiff * 0.0005 * (a + f). Here a is
					// m_19564_() of the MT_REGENERATION instance (0 without the effect), and f is
					// (a + 1) * 3 with the effect or 1 without it. With mtDiff 60: no effect adds
					// 0.03, a = 0 adds 60 * 0.0005 * 3 = 0.09, and a = 1 adds 60 * 0.0005 * 7 =
					// 0.21.
					double _setval = (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricity
							+ mtDiff * 0.01 * 0.05
									* ((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MagitechModMobEffects.MT_REGENERATION.get())
											? _livEnt.m_21124_(MagitechModMobEffects.MT_REGENERATION.get()).m_19564_()
											: 0)
											+ (entity instanceof LivingEntity _livEnt4 && _livEnt4.m_21023_(MagitechModMobEffects.MT_REGENERATION.get())
													? ((entity instanceof LivingEntity _livEnt1 && _livEnt1.m_21023_(MagitechModMobEffects.MT_REGENERATION.get())
															? _livEnt1.m_21124_(MagitechModMobEffects.MT_REGENERATION.get()).m_19564_()
															: 0) + 1) * 3
													: 1));
					entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.manatricity = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// A positive mtBuffer moves into the threshold at step = max(0.01, mtBuffer *
				// 0.001): a buffer of 500 moves 0.5 per tick, while a buffer of 5 moves the 0.01
				// minimum.
				if ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).mtBuffer > 0) {
					double _setval = (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricityThreshold
							+ ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).mtBuffer * 0.001 < 0.01
									? 0.01
									: (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).mtBuffer * 0.001);
					entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.manatricityThreshold = _setval;
						capability.syncPlayerVariables(entity);
					});
					{
						// The step is recomputed from mtBuffer, which has not changed yet, so the
						// buffer loses exactly what the threshold gained.
						double _setval1 = (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).mtBuffer
								- ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).mtBuffer * 0.001 < 0.01 ? 0.01
										: (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).mtBuffer * 0.001);
						entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.mtBuffer = _setval1;
							capability.syncPlayerVariables(entity);
						});
					}
					// Because of the 0.01 minimum, a buffer under 0.01 goes negative (0.005 - 0.01
					// = -0.005) and is reset to 0, while the threshold keeps the full 0.01.
					if ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).mtBuffer < 0) {
						double _setval2 = 0;
						entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.mtBuffer = _setval2;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// This test sees any buffer transfer made just above, so a buffer can lift the
				// threshold past 100 and the decay branch then takes over.
				if ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricityThreshold > 100) {
					// The decay is skipped for a Player whose m_150110_().f_35937_ is true; an
					// entity that is not a Player always decays.
					if (!(entity instanceof Player _plr ? _plr.m_150110_().f_35937_ : false)) {
						// The loss is one millionth of the threshold, so a threshold of 200 loses
						// 0.0002 per tick.
						mttLossN = (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricityThreshold * 0.000001;
						double _setval = (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricityThreshold
								- mttLossN;
						entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.manatricityThreshold = _setval;
							capability.syncPlayerVariables(entity);
						});
						// This clamp keeps the decay alone from taking the threshold below 100.
						if ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricityThreshold < 100) {
							double _setval1 = 100;
							entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.manatricityThreshold = _setval1;
								capability.syncPlayerVariables(entity);
							});
						}
						// Manatricity above the new threshold drops only by mttLossN, not down to
						// the threshold, so a large excess takes many ticks to shed.
						if ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricity > (entity
								.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricityThreshold) {
							{
								double _setval1 = (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricity - mttLossN;
								entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.manatricity = _setval1;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					}
				} else {
					// At or below 100 the threshold rises by a step based on gap = max(0, 100 -
					// threshold). A gap under 0.01 gives a step of 0.01; otherwise step = gap *
					// 0.001. So a threshold of 50 rises by 0.05, 99 rises by 0.001, and exactly
					// 100 gets the 0.01 minimum.
					double _setval = (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricityThreshold
							+ ((100.0 - (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricityThreshold < 0 ? 0
									: 100.0 - (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricityThreshold) < 0.01
											? 0.01
											: (100.0 - (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricityThreshold < 0 ? 0
													: 100.0 - (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new MagitechModVariables.PlayerVariables())).manatricityThreshold)
													* 0.001);
					entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.manatricityThreshold = _setval;
						capability.syncPlayerVariables(entity);
					});
					// This clamp caps the growth at 100: 99.995 + 0.01 and 100 + 0.01 both end at
					// 100.
					if ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricityThreshold > 100) {
						double _setval1 = 100;
						entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.manatricityThreshold = _setval1;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// Effects apply only when the threshold exceeds 50, which also keeps the divisor
				// of manatricity / threshold above 50. The bands stack: threshold 100 with
				// manatricity 2 gives a ratio of 0.02, which passes the 0.06 and 0.03 tests but
				// not the 0.01 one.
				if ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricityThreshold > 50) {
					// Each effect gets duration 60 and amplifier 0, and it is applied again on
					// every tick the ratio stays in its band.
					if ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricity
							/ (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricityThreshold <= 0.06
							&& entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60, 0, false, false));
					if ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricity
							/ (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricityThreshold <= 0.03
							&& entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 0, false, false));
					// At a ratio of 0.01 or less two more effects are added, the second with
					// amplifier 1; manatricity 1 against a threshold of 100 reaches this band.
					if ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricity
							/ (entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricityThreshold <= 0.01) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 60, 0, false, false));
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 60, 1, false, false));
					}
				}
				// The final floors keep manatricity, threshold and buffer at zero or more. They
				// run after the effect checks, so a negative manatricity still counts as a ratio
				// of 0.01 or less on that tick.
				if ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricity < 0) {
					double _setval = 0;
					entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.manatricity = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).manatricityThreshold < 0) {
					double _setval = 0;
					entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.manatricityThreshold = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if ((entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MagitechModVariables.PlayerVariables())).mtBuffer < 0) {
					double _setval = 0;
					entity.getCapability(MagitechModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.mtBuffer = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
