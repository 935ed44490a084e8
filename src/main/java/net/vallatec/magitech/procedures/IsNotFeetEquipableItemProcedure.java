/*
 * True unless the stack's item is Equipable and its m_40402_() slot is FEET. Items that are not
 * Equipable always give true.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.ItemStack;

public class IsNotFeetEquipableItemProcedure {
	public static boolean execute(ItemStack itemstack) {
		return itemstack.m_41720_() instanceof Equipable eqItem2 ? EquipmentSlot.FEET != eqItem2.m_40402_() : true;
	}
}
