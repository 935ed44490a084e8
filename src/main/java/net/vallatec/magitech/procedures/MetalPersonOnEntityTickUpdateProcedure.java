package net.vallatec.magitech.procedures;

import java.util.Comparator;
import java.util.UUID;

import net.vallatec.magitech.entity.MetalPersonEntity;
import net.vallatec.magitech.init.MagitechModParticleTypes;
import net.vallatec.magitech.world.inventory.DebtCollectorMenuMenu;
import net.vallatec.magitech.world.inventory.LootExchangerGUIMenu;
import net.vallatec.magitech.world.inventory.PotionSellerGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Server-side tick for a metal person: frees a finished trading session, gives an Earth-Keeper a
 * target and counts down its time on Earth.
 */
public class MetalPersonOnEntityTickUpdateProcedure {
	/**
	 * x, y, z are the entity's position, used for the departure particles and sound.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity interactingPlayer = null;
		if (!world.m_5776_()) {
			// The session claimed in MetalPersonRightClickedOnEntityProcedure ends as soon as the
			// claiming player no longer has one of this metal person's menus open, so the next
			// right click, by anyone, is served again.
			if (!(entity instanceof MetalPersonEntity _datEntS ? _datEntS.m_20088_().m_135370_(MetalPersonEntity.DATA_interactingPlayerUUID) : "").equals("")) {
				// A stored UUID that fails to parse, or a world that is not a server level, yields
				// null, which the next check treats as no player.
				interactingPlayer = new Object() {
					public Entity getEntityByUUID(LevelAccessor world, String uuid) {
						try {
							if (world instanceof ServerLevel _s)
								return _s.m_8791_(UUID.fromString(uuid));
						} catch (Exception e) {
							return null;
						}
						return null;
					}
				}.getEntityByUUID(world, entity instanceof MetalPersonEntity _datEntS ? _datEntS.m_20088_().m_135370_(MetalPersonEntity.DATA_interactingPlayerUUID) : "");
				// Anything other than a player with one of the three trading menus open, null
				// included, clears the claim.
				if (!(interactingPlayer instanceof Player _plr
						&& (_plr.f_36096_ instanceof DebtCollectorMenuMenu || _plr.f_36096_ instanceof PotionSellerGUIMenu || _plr.f_36096_ instanceof LootExchangerGUIMenu))) {
					if (entity instanceof MetalPersonEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(MetalPersonEntity.DATA_interactingPlayerUUID, "");
				}
			}
			// An Earth-Keeper without a target hunts the nearest living entity within its follow
			// range whose bounty is high.
			if (IsEarthKeeperProcedure.execute(entity) && entity instanceof Mob _mobEnt && _mobEnt.m_5448_() == null)
				_mobEnt.m_6710_(world.m_6443_(LivingEntity.class, _mobEnt.m_20191_().m_82400_(_mobEnt.m_21133_(Attributes.f_22277_)), e -> e.m_20270_(entity) <= _mobEnt.m_21133_(Attributes.f_22277_) && IsBountyHighProcedure.execute(e))
						.stream().min(Comparator.comparingDouble(e -> e.m_20280_(entity))).orElse(null));
			// Time on Earth (24000 to 36000 ticks from the spawn roll) counts down by one each
			// tick; at 0 the metal person goes back to the Moon, unless a player is still being
			// served.
			if (entity instanceof MetalPersonEntity _datEntSetI)
				_datEntSetI.m_20088_().m_135381_(MetalPersonEntity.DATA_timeOnEarth, (entity instanceof MetalPersonEntity _datEntI ? _datEntI.m_20088_().m_135370_(MetalPersonEntity.DATA_timeOnEarth) : 0) - 1);
			// This reads the counter after this tick's decrement, so a count of 1 leaves now.
			// While a player is served the counter keeps falling below zero. Because the session
			// check above runs first, the metal person leaves on the same tick the menu is closed.
			if ((entity instanceof MetalPersonEntity _datEntI ? _datEntI.m_20088_().m_135370_(MetalPersonEntity.DATA_timeOnEarth) : 0) <= 0
					&& (entity instanceof MetalPersonEntity _datEntS ? _datEntS.m_20088_().m_135370_(MetalPersonEntity.DATA_interactingPlayerUUID) : "").equals("")) {
				// Twenty zaps spread around the middle of the body.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(MagitechModParticleTypes.ELECTRIC_ZAP.get(), x, y + entity.m_20206_() / 2, z, 20, 0.3, 0.9, 0.3, 0);
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:electric_blast")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:electric_blast")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				if (!entity.m_9236_().m_5776_())
					entity.m_146870_();
			}
		}
	}
}
