/*
 * Declares an armour material inline and a helmet that passes every entity in a box around its
 * player to UVHelmetTickEventProcedure on each m_6883_ call, but only while its own stack sits in
 * that player's armour list. The material numbers come from fixed tables indexed by the piece's
 * equipment slot. The helmet draws one texture for every slot and layer.
 */
package net.vallatec.magitech.item;

import net.vallatec.magitech.procedures.UVHelmetTickEventProcedure;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * UV armour; only the helmet is registered. While worn it sets the undead around its wearer on
 * fire, and SunlightPowerOnEffectActiveTickProcedure treats its wearer as under sunlight.
 */
public abstract class UVItem extends ArmorItem {
	public UVItem(ArmorItem.Type type, Item.Properties properties) {
		super(new ArmorMaterial() {
			@Override
			public int m_266425_(ArmorItem.Type type) {
				// The piece's equipment slot index picks one table entry, which is then scaled by
				// 15; an entry of 11 gives 11 * 15 = 165.
				return new int[]{13, 15, 16, 11}[type.m_266308_().m_20749_()] * 15;
			}

			@Override
			public int m_7366_(ArmorItem.Type type) {
				// Uses the same slot indexing as above but with no scaling, so the chosen entry is
				// used as it is.
				return new int[]{2, 5, 6, 2}[type.m_266308_().m_20749_()];
			}

			@Override
			public int m_6646_() {
				return 9;
			}

			@Override
			public SoundEvent m_7344_() {
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_generic"));
			}

			@Override
			public Ingredient m_6230_() {
				return Ingredient.f_43901_;
			}

			@Override
			public String m_6082_() {
				return "uv";
			}

			@Override
			public float m_6651_() {
				return 0f;
			}

			@Override
			public float m_6649_() {
				return 0f;
			}
		}, type, properties);
	}

	public static class Helmet extends UVItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			// One path is returned whatever slot or layer type is asked for.
			return "magitech:textures/models/armor/uv_layer_1.png";
		}

		@Override
		public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
			super.m_6883_(itemstack, world, entity, slot, selected);
			// Only while worn: every entity in the 16-block cube around the wearer is checked.
			if (entity instanceof Player player && player.m_150109_().f_35975_.contains(itemstack)) {
				// The box is centred on the wearer with sides of 16, so it reaches 8 blocks each
				// way. The wearer lies inside it and is passed to the procedure as well.
				for (Entity entityiterator : world.m_6443_(Entity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 16, 16, 16), e -> true)) {
					UVHelmetTickEventProcedure.execute(entityiterator);
				}
			}
		}
	}
}
