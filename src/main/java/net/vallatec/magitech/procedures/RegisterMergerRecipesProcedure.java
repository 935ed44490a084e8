/*
 * Registers eleven magipower merger recipes, each a call to MagipowerMergerRegisterRecipeProcedure
 * with three fresh container stacks and the value 100. Every container in the first two slots is
 * either space, flame, energy or wind, or the third stack of an earlier call in this list. Smoke,
 * lava and plant appear only in the third slot.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModItems;
import net.minecraft.world.item.ItemStack;

public class RegisterMergerRecipesProcedure {
	public static void execute() {
		// Each call builds new ItemStacks from the registered items.
		MagipowerMergerRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_SPACE.get()), new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_FLAME.get()),
				new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_SMOKE.get()), 100);
		MagipowerMergerRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_ENERGY.get()), new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_WIND.get()),
				new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_LIGHTNING.get()), 100);
		// Ice, the third stack here, is used again in the sixth call.
		MagipowerMergerRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_WIND.get()), new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_SPACE.get()),
				new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_ICE.get()), 100);
		// Earth, the third stack here, is used again by the fifth, seventh and eighth calls.
		MagipowerMergerRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_SPACE.get()), new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_ENERGY.get()),
				new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_EARTH.get()), 100);
		MagipowerMergerRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_FLAME.get()), new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_EARTH.get()),
				new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_LAVA.get()), 100);
		MagipowerMergerRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_FLAME.get()), new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_ICE.get()),
				new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_WATER.get()), 100);
		MagipowerMergerRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_WATER.get()), new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_EARTH.get()),
				new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_PLANT.get()), 100);
		// Iron from this call feeds the next two calls.
		MagipowerMergerRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_ENERGY.get()), new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_EARTH.get()),
				new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_IRON.get()), 100);
		// Lightning comes from the second call; electromagnetism from here is used in the next
		// call.
		MagipowerMergerRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_LIGHTNING.get()), new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_IRON.get()),
				new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_ELECTROMAGNETISM.get()), 100);
		MagipowerMergerRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_IRON.get()), new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_ELECTROMAGNETISM.get()),
				new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_LIGHT.get()), 100);
		// Light comes from the previous call, and darkness appears only here.
		MagipowerMergerRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_LIGHT.get()), new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_SPACE.get()),
				new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER_DARKNESS.get()), 100);
	}
}
