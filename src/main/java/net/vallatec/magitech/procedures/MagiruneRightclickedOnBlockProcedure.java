/*
 * Handles right-clicking a metal person body block with a magirune. On the server, when the block
 * carries the magitech:metal_person_body tag and GetMetalPersonBodyLevelProcedure reports level 7
 * at that position, it uses up one rune and grants the build_a_servant advancement. It then plays
 * a sound, spawns a pure metal person tied to the clicking entity, empties the block's first three
 * item slots and removes the block. Every other case returns FAIL.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.PureMetalPersonEntity;
import net.vallatec.magitech.init.MagitechModBlocks;
import net.vallatec.magitech.init.MagitechModEntities;
import net.vallatec.magitech.init.MagitechModParticleTypes;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;

public class MagiruneRightclickedOnBlockProcedure {
	public static InteractionResult execute(LevelAccessor world, double x, double y, double z, BlockState blockstate, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return InteractionResult.PASS;
		// On the client side nothing happens and the method falls through to FAIL.
		if (!world.m_5776_()) {
			// Level 7 is the only value that allows the build; any other level, or an untagged
			// block, returns FAIL with nothing consumed.
			if (blockstate.m_204336_(BlockTags.create(new ResourceLocation("magitech:metal_person_body"))) && GetMetalPersonBodyLevelProcedure.execute(world, x, y, z) == 7) {
				// Players with the instant-build ability keep the rune; everyone else, including
				// non-player entities, loses one from the stack.
				if (!(entity instanceof Player _plrCldCheck1 && _plrCldCheck1.m_150110_().f_35937_)) {
					itemstack.m_41774_(1);
				}
				// Awards every remaining criterion of the advancement, so it completes at once; an
				// advancement that is already done is left untouched.
				if (entity instanceof ServerPlayer _player) {
					Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("magitech:build_a_servant"));
					AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
					if (!_ap.m_8193_()) {
						for (String criteria : _ap.m_8219_())
							_player.m_8960_().m_135988_(_adv, criteria);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						// Plays the electric blast sound at the block for nearby players, at
						// volume and pitch 1.
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:electric_blast")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("magitech:electric_blast")), SoundSource.PLAYERS, 1, 1, false);
					}
				}
				if (world instanceof ServerLevel _levelSpawn) {
					// Summons the servant at the block position; a null result skips all setup and
					// particles.
					Entity entityToSpawn = MagitechModEntities.PURE_METAL_PERSON.get().m_262496_(_levelSpawn, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						// Gives the servant a random facing: a float of 0.25 gives a yaw of 90
						// degrees.
						entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360);
						// Marks the entity so its gender counts as already chosen.
						entityToSpawn.getPersistentData().m_128379_("isGenderSelected", true);
						if (entityToSpawn instanceof PureMetalPersonEntity) {
							((PureMetalPersonEntity) entityToSpawn).m_20088_().m_135381_(PureMetalPersonEntity.DATA_isMale, blockstate.m_60734_() == MagitechModBlocks.MALE_METAL_PERSON_BODY.get());
						}
						if (entityToSpawn instanceof PureMetalPersonEntity) {
							((PureMetalPersonEntity) entityToSpawn).m_20088_().m_135381_(PureMetalPersonEntity.DATA_master, entity.m_20149_());
						}
						// Sends five electric zap particles spread one block around the new
						// entity, with zero speed.
						if (world instanceof ServerLevel _level)
							_level.m_8767_(MagitechModParticleTypes.ELECTRIC_ZAP.get(), entityToSpawn.m_20185_(), entityToSpawn.m_20186_(), entityToSpawn.m_20189_(), 5, 1, 1, 1, 0);
					}
				}
				{
					// This block and the two after it write an empty stack into slots 0, 1 and 2
					// of the body's item handler, and only when that handler is modifiable.
					BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
					if (_ent != null) {
						final int _sltid = 0;
						final ItemStack _setstack = ItemStack.f_41583_.m_41777_();
						_setstack.m_41764_(1);
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable _modHandlerEnt)
								_modHandlerEnt.setStackInSlot(_sltid, _setstack);
						});
					}
				}
				{
					BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
					if (_ent != null) {
						final int _sltid = 1;
						final ItemStack _setstack = ItemStack.f_41583_.m_41777_();
						_setstack.m_41764_(1);
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable _modHandlerEnt)
								_modHandlerEnt.setStackInSlot(_sltid, _setstack);
						});
					}
				}
				{
					BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
					if (_ent != null) {
						final int _sltid = 2;
						final ItemStack _setstack = ItemStack.f_41583_.m_41777_();
						_setstack.m_41764_(1);
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable _modHandlerEnt)
								_modHandlerEnt.setStackInSlot(_sltid, _setstack);
						});
					}
				}
				// Replaces the body with air; flag 3 updates neighbours and sends the change to
				// clients.
				world.m_7731_(BlockPos.m_274561_(x, y, z), Blocks.f_50016_.m_49966_(), 3);
				return InteractionResult.SUCCESS;
			}
		}
		return InteractionResult.FAIL;
	}
}
