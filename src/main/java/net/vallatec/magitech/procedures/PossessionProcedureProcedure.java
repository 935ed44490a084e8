/*
 * Reacts to living deaths on the Forge event bus: when a possessed creature kills a metal person
 * or a player, a new possessed entity is spawned where the victim fell. The subscriber passes the
 * dying entity, its position and an entity taken from the event's damage source into execute,
 * which picks one of two branches by killer and victim type. The metal person branch spawns a
 * possessed metal person, finds it again with a box query, copies the victim's type, outfit, sex
 * flag, magipower, held items and armor onto it, then calls m_146870_ on killer and victim. The
 * player branch spawns a possessed zombie and calls m_146870_ only on the killer.
 */
package net.vallatec.magitech.procedures;

import java.util.Comparator;

import javax.annotation.Nullable;

import net.vallatec.magitech.entity.LostMetalPersonEntity;
import net.vallatec.magitech.entity.MetalPersonEntity;
import net.vallatec.magitech.entity.PossessedMetalPersonEntity;
import net.vallatec.magitech.entity.PossessedZombieEntity;
import net.vallatec.magitech.entity.PureMetalPersonEntity;
import net.vallatec.magitech.init.MagitechModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class PossessionProcedureProcedure {
	/**
	 * The null checks guard only the event and its entity; the source entity may still be null,
	 * and execute rejects that case.
	 */
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity(), event.getSource().m_7639_());
		}
	}

	/**
	 * Entry point for callers without an event; it forwards a null event, which the private
	 * overload never reads.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		execute(null, world, x, y, z, entity, sourceentity);
	}

	/**
	 * Nothing happens unless both entities are present, and the work below runs only when m_5776_
	 * on the world returns false.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// printed ends up as the possessed metal person that receives the copied state; isMale
		// carries the victim's flag over to it.
		Entity printed = null;
		boolean isMale = false;
		// Because && binds tighter than ||, a PossessedZombieEntity killer qualifies at any
		// health, while a PossessedMetalPersonEntity killer must also pass
		// LessEqualPercentHealthProcedure; in both cases the victim must be one of the three metal
		// person types.
		if (!world.m_5776_()) {
			// a possessed killer turns a slain metal person into a possessed metal person that inherits its looks and gear
			if ((sourceentity instanceof PossessedZombieEntity || sourceentity instanceof PossessedMetalPersonEntity && LessEqualPercentHealthProcedure.execute(sourceentity))
					&& (entity instanceof MetalPersonEntity || entity instanceof LostMetalPersonEntity || entity instanceof PureMetalPersonEntity)) {
				// Spawning needs a ServerLevel; on any other accessor nothing is spawned, yet the
				// lookup below still runs and may pick up an entity that was already there.
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = MagitechModEntities.POSSESSED_METAL_PERSON.get().m_262496_(_level, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), MobSpawnType.MOB_SUMMONED);
					// The spawn call can return null, so the victim's angles and its
					// three-component motion vector are copied only onto a real result.
					if (entityToSpawn != null) {
						entityToSpawn.m_146922_(entity.m_146908_());
						entityToSpawn.m_5618_(entity.m_146908_());
						entityToSpawn.m_5616_(entity.m_146908_());
						entityToSpawn.m_146926_(entity.m_146909_());
						entityToSpawn.m_20334_(entity.m_20184_().f_82479_, entity.m_20184_().f_82480_, entity.m_20184_().f_82481_);
					}
				}
				// Queries a box of size 1 on each axis around the victim's position. This first
				// call only checks for a match; the same query is repeated below, so the sort
				// there has something to pick and printed is not null.
				if (!world.m_6443_(PossessedMetalPersonEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 1, 1, 1), e -> true).isEmpty()) {
					// The nearest PossessedMetalPersonEntity by m_20275_ is taken. That is
					// normally the one just spawned, but it may be another one standing inside the
					// box.
					printed = world.m_6443_(PossessedMetalPersonEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 1, 1, 1), e -> true).stream()
							.sorted(new Object() {
								Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
									return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
								}
							}.compareDistOf(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).findFirst().orElse(null);
					// Both persistent flags are set on whichever entity was picked, and magipower
					// is copied from the victim through the Get and Set procedures.
					printed.getPersistentData().m_128379_("magitech_magisword_spawn", true);
					printed.getPersistentData().m_128379_("possessedMetalPersonSpawn", true);
					SetEntityMagipowerProcedure.execute(printed, GetEntityMagipowerProcedure.execute(entity));
					// Each victim type fills DATA_type and the three outfit indexes differently. A
					// MetalPersonEntity passes its type string, a LostMetalPersonEntity passes an
					// empty type plus its three indexes, and a PureMetalPersonEntity resets all
					// four to empty or 0.
					if (entity instanceof MetalPersonEntity) {
						if (printed instanceof PossessedMetalPersonEntity _datEntSetS)
							_datEntSetS.m_20088_().m_135381_(PossessedMetalPersonEntity.DATA_type, (entity instanceof MetalPersonEntity _dataEntGetS ? _dataEntGetS.m_20088_().m_135370_(MetalPersonEntity.DATA_type) : ""));
					} else if (entity instanceof LostMetalPersonEntity) {
						if (printed instanceof PossessedMetalPersonEntity _datEntSetS)
							_datEntSetS.m_20088_().m_135381_(PossessedMetalPersonEntity.DATA_type, "");
						if (printed instanceof PossessedMetalPersonEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(PossessedMetalPersonEntity.DATA_outfitIndex, (entity instanceof LostMetalPersonEntity _dataEntGetI ? _dataEntGetI.m_20088_().m_135370_(LostMetalPersonEntity.DATA_outfitIndex) : 0));
						if (printed instanceof PossessedMetalPersonEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(PossessedMetalPersonEntity.DATA_topIndex, (entity instanceof LostMetalPersonEntity _dataEntGetI ? _dataEntGetI.m_20088_().m_135370_(LostMetalPersonEntity.DATA_topIndex) : 0));
						if (printed instanceof PossessedMetalPersonEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(PossessedMetalPersonEntity.DATA_bottomIndex, (entity instanceof LostMetalPersonEntity _dataEntGetI ? _dataEntGetI.m_20088_().m_135370_(LostMetalPersonEntity.DATA_bottomIndex) : 0));
					} else if (entity instanceof PureMetalPersonEntity) {
						if (printed instanceof PossessedMetalPersonEntity _datEntSetS)
							_datEntSetS.m_20088_().m_135381_(PossessedMetalPersonEntity.DATA_type, "");
						if (printed instanceof PossessedMetalPersonEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(PossessedMetalPersonEntity.DATA_outfitIndex, 0);
						if (printed instanceof PossessedMetalPersonEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(PossessedMetalPersonEntity.DATA_topIndex, 0);
						if (printed instanceof PossessedMetalPersonEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(PossessedMetalPersonEntity.DATA_bottomIndex, 0);
					}
					// The spawn setup named the body after a random type; it is renamed from the copied
					// one, as the possessed metal person's own spawn names it.
					printed.m_6593_(Component.m_237113_(("\u00A7c\u00A7lPossessed " + (TypeToDisplayNameProcedure.execute(GetMetalPersonTypeProcedure.execute(printed)).equals("") ? "Metal Person" : TypeToDisplayNameProcedure.execute(GetMetalPersonTypeProcedure.execute(printed))))));
					// The sex flag is read through the victim's own class, since each of the three
					// entity classes declares its own DATA_isMale key.
					if (entity instanceof MetalPersonEntity) {
						isMale = entity instanceof MetalPersonEntity _datEntGetI ? (boolean) _datEntGetI.m_20088_().m_135370_(MetalPersonEntity.DATA_isMale) : false;
					} else if (entity instanceof LostMetalPersonEntity) {
						isMale = entity instanceof LostMetalPersonEntity _datEntGetI ? (boolean) _datEntGetI.m_20088_().m_135370_(LostMetalPersonEntity.DATA_isMale) : false;
					} else if (entity instanceof PureMetalPersonEntity) {
						isMale = entity instanceof PureMetalPersonEntity _datEntGetI ? (boolean) _datEntGetI.m_20088_().m_135370_(PureMetalPersonEntity.DATA_isMale) : false;
					} else {
						isMale = true;
					}
					if (printed instanceof PossessedMetalPersonEntity _datEntSetB)
						_datEntSetB.m_20088_().m_135381_(PossessedMetalPersonEntity.DATA_isMale, isMale);
					// Each held item is copied with m_41777_ and cut to a count of 1, so a stack
					// held by the victim yields a single item on the new body.
					if (printed instanceof LivingEntity _entity) {
						ItemStack _setstack = ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41777_());
						_setstack.m_41764_(1);
						_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.m_150109_().m_6596_();
					}
					if (printed instanceof LivingEntity _entity) {
						ItemStack _setstack = ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41777_());
						_setstack.m_41764_(1);
						_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.m_150109_().m_6596_();
					}
					// Index 0 to 3 walks the four armor slots through EquipmentSlot.m_20744_,
					// putting each piece the victim wore into the same slot on printed.
					for (int index0 = 0; index0 < 4; index0++) {
						{
							Entity _ent = printed;
							if (_ent instanceof Player _player) {
								_player.m_150109_().f_35975_.set(index0, (entity instanceof LivingEntity _ent1 ? _ent1.m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, index0)) : ItemStack.f_41583_));
								_player.m_150109_().m_6596_();
							} else if (_ent instanceof LivingEntity _entity)
								_entity.m_8061_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, index0), (entity instanceof LivingEntity _ent1 ? _ent1.m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, index0)) : ItemStack.f_41583_));
						}
					}
				}
				// The sound plays at the death coordinates passed in, and it plays even when the
				// ServerLevel spawn was skipped.
				if (world instanceof Level) {
					if (!world.m_5776_())
						world.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie_villager.converted")), SoundSource.HOSTILE, 1, 1);
					else
						((Level) world).m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie_villager.converted")), SoundSource.HOSTILE, 1, 1, false);
				}
				// Killer and victim are each passed to m_146870_, each guarded by the m_5776_
				// check on its own level.
				if (!sourceentity.m_9236_().m_5776_())
					sourceentity.m_146870_();
				if (!entity.m_9236_().m_5776_())
					entity.m_146870_();
			} else if (sourceentity instanceof PossessedMetalPersonEntity && LessEqualPercentHealthProcedure.execute(sourceentity) && entity instanceof Player) {
				// This branch runs only when the first one fails. It covers a
				// PossessedMetalPersonEntity that passes the health check and kills a Player, and
				// it gives the spawned PossessedZombieEntity the player's angles and motion.
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = MagitechModEntities.POSSESSED_ZOMBIE.get().m_262496_(_level, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.m_146922_(entity.m_146908_());
						entityToSpawn.m_5618_(entity.m_146908_());
						entityToSpawn.m_5616_(entity.m_146908_());
						entityToSpawn.m_146926_(entity.m_146909_());
						entityToSpawn.m_20334_(entity.m_20184_().f_82479_, entity.m_20184_().f_82480_, entity.m_20184_().f_82481_);
					}
				}
				if (world instanceof Level) {
					if (!world.m_5776_())
						world.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie_villager.converted")), SoundSource.HOSTILE, 1, 1);
					else
						((Level) world).m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.zombie_villager.converted")), SoundSource.HOSTILE, 1, 1, false);
				}
				// Only the killer is passed to m_146870_ here; the Player victim is left as it is.
				if (!sourceentity.m_9236_().m_5776_())
					sourceentity.m_146870_();
			}
		}
	}
}
