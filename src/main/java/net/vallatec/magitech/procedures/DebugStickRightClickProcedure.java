/*
 * Handles one entity acting on a target, with two modes chosen by the source's m_6144_ result. In
 * the m_6144_ mode, a MetalPersonEntity or PossessedMetalPersonEntity target moves to its next
 * type through the Get, GetNext, Set and Update type procedures. It is then renamed, given a new
 * main hand stack and has its magitech_magisword_spawn flag cleared. In the other mode, a Player
 * source receives one chat line each for the target's registry key, health, bounty attributes and,
 * for the three metal person classes, their synced data. A non-metal target in the first mode, or
 * a non-Player source in the second, gets no change or message.
 */
package net.vallatec.magitech.procedures;

import java.text.DecimalFormat;

import net.vallatec.magitech.entity.LostMetalPersonEntity;
import net.vallatec.magitech.entity.MetalPersonEntity;
import net.vallatec.magitech.entity.PossessedMetalPersonEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class DebugStickRightClickProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (sourceentity.m_6144_()) {
			if ((entity instanceof MetalPersonEntity || entity instanceof PossessedMetalPersonEntity)) {
				// The type is read once to pick the next type and write it. The reads on the next
				// two lines come after that write, so the update and the new name both use the
				// advanced type, not the old one.
				SetMetalPersonTypeProcedure.execute(entity, GetNextTypeProcedure.execute(GetMetalPersonTypeProcedure.execute(entity)));
				UpdateMetalPersonTypeProcedure.execute(world, entity, GetMetalPersonTypeProcedure.execute(entity));
				// The name is the new type's display name after a prefix string, and
				// PossessedMetalPersonEntity gets a different prefix than MetalPersonEntity.
				entity.m_6593_(Component.m_237113_((entity instanceof PossessedMetalPersonEntity ? "§c§lPossessed " : "§a§l") + (TypeToDisplayNameProcedure.execute(GetMetalPersonTypeProcedure.execute(entity)))));
				if (entity instanceof LivingEntity _entity) {
					// A copy of ItemStack.f_41583_ with count 1 replaces whatever the target holds
					// in its main hand. A Player target also has m_6596_ called on its m_150109_()
					// result.
					ItemStack _setstack = ItemStack.f_41583_.m_41777_();
					_setstack.m_41764_(1);
					_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
				// Cleared on every cycle by writing false, not by removing the key.
				entity.getPersistentData().m_128379_("magitech_magisword_spawn", false);
			}
		} else {
			// Each report line is sent only to a Player whose level returns false from m_5776_, so
			// the same call on the other side prints nothing. The dashed line separates one report
			// from the next.
			if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("--------------------------------"), false);
			if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Mob: " + ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString()), false);
			if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Health: " + new DecimalFormat("###").format((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)) + " / " + new DecimalFormat("###").format((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1))), false);
			// The Bounty and Debt lines appear only when the target has an attribute instance for
			// that registry entry. The printed value is the instance's m_22135_() result,
			// formatted the same way as health.
			if (entity instanceof LivingEntity _livEnt && _livEnt.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty"))) != null) {
				if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Bounty: " + new DecimalFormat("###").format(((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty"))).m_22135_())), false);
			}
			if (entity instanceof LivingEntity _livEnt && _livEnt.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty_buffer"))) != null) {
				if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Debt: " + new DecimalFormat("###").format(((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("magitech:bounty_buffer"))).m_22135_())), false);
			}
			// Gender covers all three metal person classes. Type covers MetalPersonEntity and
			// PossessedMetalPersonEntity. The index fields cover LostMetalPersonEntity and
			// PossessedMetalPersonEntity, so a plain MetalPersonEntity shows time and trades
			// instead.
			if (entity instanceof MetalPersonEntity || entity instanceof PossessedMetalPersonEntity || entity instanceof LostMetalPersonEntity) {
				if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Gender: " + ((IsMaleProcedure.execute(entity)) ? "Male" : "Female")), false);
				if (entity instanceof MetalPersonEntity || entity instanceof PossessedMetalPersonEntity) {
					if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Type: " + GetMetalPersonTypeProcedure.execute(entity)), false);
					if (entity instanceof MetalPersonEntity) {
						if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Time Left on Earth: " + (entity instanceof MetalPersonEntity _datEntI ? _datEntI.m_20088_().m_135370_(MetalPersonEntity.DATA_timeOnEarth) : 0)), false);
						// For targets that IsPotionSellerProcedure accepts, the persistent strings
						// under keys trade0 to trade3 are printed as stored.
						if (IsPotionSellerProcedure.execute(entity)) {
							if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("trade0: " + entity.getPersistentData().m_128461_("trade0")), false);
							if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("trade1: " + entity.getPersistentData().m_128461_("trade1")), false);
							if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("trade2: " + entity.getPersistentData().m_128461_("trade2")), false);
							if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_("trade3: " + entity.getPersistentData().m_128461_("trade3")), false);
						}
					}
				}
				// LostMetalPersonEntity shows five synced fields, including behavior and healTick.
				// The else branch gives PossessedMetalPersonEntity only the three index fields.
				if (entity instanceof LostMetalPersonEntity) {
					if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("outfitIndex: " + (entity instanceof LostMetalPersonEntity _datEntI ? _datEntI.m_20088_().m_135370_(LostMetalPersonEntity.DATA_outfitIndex) : 0)), false);
					if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("topIndex: " + (entity instanceof LostMetalPersonEntity _datEntI ? _datEntI.m_20088_().m_135370_(LostMetalPersonEntity.DATA_topIndex) : 0)), false);
					if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("bottomIndex: " + (entity instanceof LostMetalPersonEntity _datEntI ? _datEntI.m_20088_().m_135370_(LostMetalPersonEntity.DATA_bottomIndex) : 0)), false);
					if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("behavior: " + (entity instanceof LostMetalPersonEntity _datEntS ? _datEntS.m_20088_().m_135370_(LostMetalPersonEntity.DATA_behavior) : "")), false);
					if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("healTick: " + (entity instanceof LostMetalPersonEntity _datEntI ? _datEntI.m_20088_().m_135370_(LostMetalPersonEntity.DATA_healTick) : 0)), false);
				} else if (entity instanceof PossessedMetalPersonEntity) {
					if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("outfitIndex: " + (entity instanceof PossessedMetalPersonEntity _datEntI ? _datEntI.m_20088_().m_135370_(PossessedMetalPersonEntity.DATA_outfitIndex) : 0)), false);
					if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("topIndex: " + (entity instanceof PossessedMetalPersonEntity _datEntI ? _datEntI.m_20088_().m_135370_(PossessedMetalPersonEntity.DATA_topIndex) : 0)), false);
					if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("bottomIndex: " + (entity instanceof PossessedMetalPersonEntity _datEntI ? _datEntI.m_20088_().m_135370_(PossessedMetalPersonEntity.DATA_bottomIndex) : 0)), false);
				}
			}
		}
	}
}
