/*
 * Defines a food item that, once the inherited finish-use logic has run, also runs
 * SaturatedRottenFleshPlayerFinishesUsingItemProcedure on the entity that used it.
 */
package net.vallatec.magitech.item;

import net.vallatec.magitech.procedures.SaturatedRottenFleshPlayerFinishesUsingItemProcedure;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class SaturatedRottenFleshItem extends Item {
    public SaturatedRottenFleshItem() {
        // The food builder gets 4 and 0.8f, plus the two flag calls m_38757_ and m_38767_.
        super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)
                .m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(0.8f).m_38757_().m_38767_()));
    }

    @Override
    public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
        // The inherited result is computed first and returned unchanged; the procedure runs
        // afterward on the same entity.
        ItemStack retval = super.m_5922_(itemstack, world, entity);
        SaturatedRottenFleshPlayerFinishesUsingItemProcedure.execute(entity);
        return retval;
    }
}
