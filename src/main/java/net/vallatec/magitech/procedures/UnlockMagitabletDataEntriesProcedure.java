package net.vallatec.magitech.procedures;

import javax.annotation.Nullable;

import net.vallatec.magitech.entity.PossessedZombieEntity;
import net.vallatec.magitech.init.MagitechModItems;
import net.vallatec.magitech.init.MagitechModPotions;
import net.vallatec.magitech.item.MagicasterItem;
import net.vallatec.magitech.item.MagiswordItem;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlocks a Magitablet data entry when the player first meets its subject: an item it carries or
 * an entity within 4 blocks whose registry id path is the entry id, or what the plural and
 * related entries describe.
 */
@Mod.EventBusSubscriber
public class UnlockMagitabletDataEntriesProcedure {
	/**
	 * Runs on the END phase of every player tick; the work itself is throttled inside.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Checked once a second on the server. Ids that name no entry, or one already unlocked,
		// give nothing.
		if (!world.m_5776_() && entity.f_19797_ % 20 == 0 && entity instanceof Player _plr) {
			// Every slot the inventory reports is offered, empty ones included; an empty slot
			// gives the air item's id path like any other item.
			for (int _idx = 0; _idx < _plr.m_150109_().m_6643_(); _idx++) {
				ItemStack itemstackiterator = _plr.m_150109_().m_8020_(_idx);
				// Only the path of the id is used, so an item from any namespace with a matching
				// path unlocks the same entry.
				GiveMagitabletDataEntryProcedure.execute(entity, true, ForgeRegistries.ITEMS.getKey(itemstackiterator.m_41720_()).m_135815_());
				if (itemstackiterator.m_41720_() instanceof MagicasterItem)
					GiveMagitabletDataEntryProcedure.execute(entity, true, "magicasters");
				if (itemstackiterator.m_41720_() instanceof MagiswordItem)
					GiveMagitabletDataEntryProcedure.execute(entity, true, "magiswords");
				if (itemstackiterator.m_204117_(ItemTags.create(new ResourceLocation("magitech:magicaster_components"))))
					GiveMagitabletDataEntryProcedure.execute(entity, true, "magicaster_components");
				// Saturated rotten flesh and both sunlight potions share the one sunlight_alchemy
				// entry.
				if (itemstackiterator.m_41720_() == MagitechModItems.SATURATED_ROTTEN_FLESH.get() || PotionUtils.m_43579_(itemstackiterator) == MagitechModPotions.SUNLIGHT.get()
						|| PotionUtils.m_43579_(itemstackiterator) == MagitechModPotions.LONG_SUNLIGHT.get())
					GiveMagitabletDataEntryProcedure.execute(entity, true, "sunlight_alchemy");
			}
			// A possessed zombie is a possessed metal person controlling a corpse, as that entry
			// says.
			for (Entity entityiterator : world.m_6443_(Entity.class, new AABB(x, y, z, x, y, z).m_82400_(4), e -> true))
				GiveMagitabletDataEntryProcedure.execute(entity, true, entityiterator instanceof PossessedZombieEntity ? "possessed_metal_person" : ForgeRegistries.ENTITY_TYPES.getKey(entityiterator.m_6095_()).m_135815_());
			// Having any valid magipower unlocks the general magipower entry.
			if (IsValidMagipowerProcedure.execute(GetEntityMagipowerProcedure.execute(entity)))
				GiveMagitabletDataEntryProcedure.execute(entity, true, "magipower");
		}
	}
}
