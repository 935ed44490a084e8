/*
 * Feeds a fixed table of entries to MagitechCrafterRegisterRecipeProcedure.execute, one call per
 * entry, each passing a first stack, four further stacks, a sixth stack and the integer 100, which
 * is the same in every call. Many entries chain together: the HARDSTONE call names
 * UNPOWERED_MAGIRUNE as its sixth stack, that item starts another call whose sixth is MAGIRUNE,
 * and MAGIRUNE in turn surrounds the entries that name MAGISWORD and BLANK_MAGICASTER_COMPONENT.
 * The calls run in sequence inside one static method and share no state beyond the stacks each one
 * builds.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModBlocks;
import net.vallatec.magitech.init.MagitechModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class RegisterRecipesProcedure {

    /**
     * Each .get() is evaluated when this method runs, so every MagitechModItems and
     * MagitechModBlocks entry it reads must be resolvable by then; every argument except the
     * ItemStack.f_41583_ references is a newly built ItemStack.
     */
    public static void execute() {

        // MAGIRUNE as the first stack with four identical Items.f_151052_ stacks; the same
        // four-stack ingredient on BLANK_MAGICASTER_COMPONENT further down names
        // MAGICASTER_COMPONENT_AOE instead.
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.MAGIRUNE.get()),new ItemStack(Items.f_151052_), new ItemStack(Items.f_151052_), new ItemStack(Items.f_151052_), new ItemStack(Items.f_151052_),new ItemStack(MagitechModItems.MAGICASTER.get()),100);
        // The four middle arguments are the static ItemStack.f_41583_ field rather than new
        // stacks, so one object reference is passed four times; this is the only call that does
        // not construct its middle stacks.
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.UNPOWERED_MAGIRUNE.get()),ItemStack.f_41583_,ItemStack.f_41583_,ItemStack.f_41583_, ItemStack.f_41583_,new ItemStack(MagitechModItems.MAGIRUNE.get()),100);
        // HARDSTONE with four Items.f_42749_ stacks names UNPOWERED_MAGIRUNE, the first stack of
        // the call above, whose sixth stack MAGIRUNE is the first stack of the call above that;
        // HARDSTONE also starts the MAGITABLET entry further down, which differs only in its four
        // MAGIRUNE stacks.
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModBlocks.HARDSTONE.get()),new ItemStack(Items.f_42749_), new ItemStack(Items.f_42749_), new ItemStack(Items.f_42749_), new ItemStack(Items.f_42749_),new ItemStack(MagitechModItems.UNPOWERED_MAGIRUNE.get()),100);

        // Items.f_42383_ surrounded by four MAGIRUNE stacks names MAGISWORD, the first stack of
        // each sword variant below; f_42383_ also returns as the paired middle stack of the
        // SLASH_MAGISWORD entry.
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(Items.f_42383_),new ItemStack(MagitechModItems.MAGIRUNE.get()), new ItemStack(MagitechModItems.MAGIRUNE.get()), new ItemStack(MagitechModItems.MAGIRUNE.get()), new ItemStack(MagitechModItems.MAGIRUNE.get()),new ItemStack(MagitechModItems.MAGISWORD.get()),100);
        // Sword variants share one shape: MAGISWORD first, MAGIRUNE in the second and fifth
        // positions, and two identical stacks in the third and fourth, so only that pair and the
        // sixth stack differ, e.g. Items.f_42409_ here with FLAME_MAGISWORD and Items.f_42452_
        // next with FROST_MAGISWORD.
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.MAGISWORD.get()),new ItemStack(MagitechModItems.MAGIRUNE.get()), new ItemStack(Items.f_42409_), new ItemStack(Items.f_42409_), new ItemStack(MagitechModItems.MAGIRUNE.get()),new ItemStack(MagitechModItems.FLAME_MAGISWORD.get()),100);
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.MAGISWORD.get()),new ItemStack(MagitechModItems.MAGIRUNE.get()), new ItemStack(Items.f_42452_), new ItemStack(Items.f_42452_), new ItemStack(MagitechModItems.MAGIRUNE.get()),new ItemStack(MagitechModItems.FROST_MAGISWORD.get()),100);

        // An Items.f_151049_ pair here names ANTI_MAGI_MAGISWORD, while the same pair under
        // MANATRICITY_MAGISWORD further down names CURSED_MAGISWORD, so only the first stack
        // separates those two entries.
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.MAGISWORD.get()),new ItemStack(MagitechModItems.MAGIRUNE.get()), new ItemStack(Items.f_151049_), new ItemStack(Items.f_151049_), new ItemStack(MagitechModItems.MAGIRUNE.get()),new ItemStack(MagitechModItems.ANTI_MAGI_MAGISWORD.get()),100);
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.MAGISWORD.get()),new ItemStack(MagitechModItems.MAGIRUNE.get()), new ItemStack(Items.f_42714_), new ItemStack(Items.f_42714_), new ItemStack(MagitechModItems.MAGIRUNE.get()),new ItemStack(MagitechModItems.LIGHTNESS_MAGISWORD.get()),100);
        // The Items.f_151052_ pair matches the four-stack ingredient of the first MAGIRUNE entry
        // and of the AOE component entry.
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.MAGISWORD.get()),new ItemStack(MagitechModItems.MAGIRUNE.get()), new ItemStack(Items.f_151052_), new ItemStack(Items.f_151052_), new ItemStack(MagitechModItems.MAGIRUNE.get()),new ItemStack(MagitechModItems.STASIS_MAGISWORD.get()),100);
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.MAGISWORD.get()),new ItemStack(MagitechModItems.MAGIRUNE.get()), new ItemStack(Items.f_42592_), new ItemStack(Items.f_42592_), new ItemStack(MagitechModItems.MAGIRUNE.get()),new ItemStack(MagitechModItems.LIFE_STEAL_MAGISWORD.get()),100);
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.MAGISWORD.get()),new ItemStack(MagitechModItems.MAGIRUNE.get()), new ItemStack(Items.f_42696_), new ItemStack(Items.f_42696_), new ItemStack(MagitechModItems.MAGIRUNE.get()),new ItemStack(MagitechModItems.DROWNING_MAGISWORD.get()),100);
        // A block, Blocks.f_152587_, goes straight into the ItemStack constructor; the
        // MANATRICITY_MAGISWORD named here is the first stack of the CURSED_MAGISWORD entry
        // further down.
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.MAGISWORD.get()),new ItemStack(MagitechModItems.MAGIRUNE.get()), new ItemStack(Blocks.f_152587_), new ItemStack(Blocks.f_152587_), new ItemStack(MagitechModItems.MAGIRUNE.get()),new ItemStack(MagitechModItems.MANATRICITY_MAGISWORD.get()),100);
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.MAGISWORD.get()),new ItemStack(MagitechModItems.MAGIRUNE.get()), new ItemStack(Items.f_42383_), new ItemStack(Items.f_42383_), new ItemStack(MagitechModItems.MAGIRUNE.get()),new ItemStack(MagitechModItems.SLASH_MAGISWORD.get()),100);

        // Same rune, pair, rune shape as the swords, but with Items.f_42415_ as the first stack
        // and a Blocks.f_50058_ pair, naming MAGIPOWER_CONTAINER.
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(Items.f_42415_),new ItemStack(MagitechModItems.MAGIRUNE.get()), new ItemStack(Blocks.f_50058_), new ItemStack(Blocks.f_50058_), new ItemStack(MagitechModItems.MAGIRUNE.get()),new ItemStack(MagitechModItems.MAGIPOWER_CONTAINER.get()),100);
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.MANATRICITY_MAGISWORD.get()),new ItemStack(MagitechModItems.MAGIRUNE.get()), new ItemStack(Items.f_151049_), new ItemStack(Items.f_151049_), new ItemStack(MagitechModItems.MAGIRUNE.get()),new ItemStack(MagitechModItems.CURSED_MAGISWORD.get()),100);

        // MAGITECH_CRAFTER with four MAGIRUNE stacks names MAGIPOWER_MERGER; later,
        // MAGITECH_CRAFTER with four BLANK_MAGICASTER_COMPONENT stacks names MAGICASTER_STATION,
        // so the four stacks alone tell these apart.
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModBlocks.MAGITECH_CRAFTER.get()),new ItemStack(MagitechModItems.MAGIRUNE.get()), new ItemStack(MagitechModItems.MAGIRUNE.get()), new ItemStack(MagitechModItems.MAGIRUNE.get()), new ItemStack(MagitechModItems.MAGIRUNE.get()),new ItemStack(MagitechModBlocks.MAGIPOWER_MERGER.get()),100);
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModBlocks.HARDSTONE.get()),new ItemStack(MagitechModItems.MAGIRUNE.get()), new ItemStack(MagitechModItems.MAGIRUNE.get()), new ItemStack(MagitechModItems.MAGIRUNE.get()), new ItemStack(MagitechModItems.MAGIRUNE.get()),new ItemStack(MagitechModItems.MAGITABLET.get()),100);
        // MAGIRUNE surrounded by four UNPOWERED_MAGIRUNE stacks names BLANK_MAGICASTER_COMPONENT,
        // the first stack of most component entries below; it differs from the first MAGIRUNE
        // entry only in its four middle stacks.
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.MAGIRUNE.get()),new ItemStack(MagitechModItems.UNPOWERED_MAGIRUNE.get()), new ItemStack(MagitechModItems.UNPOWERED_MAGIRUNE.get()), new ItemStack(MagitechModItems.UNPOWERED_MAGIRUNE.get()), new ItemStack(MagitechModItems.UNPOWERED_MAGIRUNE.get()),new ItemStack(MagitechModItems.BLANK_MAGICASTER_COMPONENT.get()),100);

        // Component entries put BLANK_MAGICASTER_COMPONENT first with four identical stacks, and
        // no two of them share that ingredient, so it alone tells them apart: Items.f_42749_ here
        // names MAGICASTER_COMPONENT_SELF_INFLICTED.
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.BLANK_MAGICASTER_COMPONENT.get()), new ItemStack(Items.f_42749_), new ItemStack(Items.f_42749_), new ItemStack(Items.f_42749_), new ItemStack(Items.f_42749_),new ItemStack(MagitechModItems.MAGICASTER_COMPONENT_SELF_INFLICTED.get()),100);
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.BLANK_MAGICASTER_COMPONENT.get()), new ItemStack(Items.f_151052_), new ItemStack(Items.f_151052_), new ItemStack(Items.f_151052_), new ItemStack(Items.f_151052_),new ItemStack(MagitechModItems.MAGICASTER_COMPONENT_AOE.get()),100);
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.BLANK_MAGICASTER_COMPONENT.get()), new ItemStack(Items.f_42412_), new ItemStack(Items.f_42412_), new ItemStack(Items.f_42412_), new ItemStack(Items.f_42412_),new ItemStack(MagitechModItems.MAGICASTER_COMPONENT_PROJECTILE.get()),100);

        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.BLANK_MAGICASTER_COMPONENT.get()), new ItemStack(MagitechModBlocks.HARDSTONE_WALL.get()), new ItemStack(MagitechModBlocks.HARDSTONE_WALL.get()), new ItemStack(MagitechModBlocks.HARDSTONE_WALL.get()), new ItemStack(MagitechModBlocks.HARDSTONE_WALL.get()),new ItemStack(MagitechModItems.MAGICASTER_COMPONENT_WALL.get()),100);
        // HARDSTONE, UNPOWERED_MAGIRUNE, MAGIRUNE and CHARGED_HARDSTONE as the four stacks name
        // the LESSER, FAST, AVERAGE and GREATER components in that order.
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.BLANK_MAGICASTER_COMPONENT.get()), new ItemStack(MagitechModBlocks.HARDSTONE.get()), new ItemStack(MagitechModBlocks.HARDSTONE.get()), new ItemStack(MagitechModBlocks.HARDSTONE.get()), new ItemStack(MagitechModBlocks.HARDSTONE.get()),new ItemStack(MagitechModItems.MAGICASTER_COMPONENT_LESSER.get()),100);
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.BLANK_MAGICASTER_COMPONENT.get()), new ItemStack(MagitechModItems.UNPOWERED_MAGIRUNE.get()), new ItemStack(MagitechModItems.UNPOWERED_MAGIRUNE.get()), new ItemStack(MagitechModItems.UNPOWERED_MAGIRUNE.get()), new ItemStack(MagitechModItems.UNPOWERED_MAGIRUNE.get()),new ItemStack(MagitechModItems.MAGICASTER_COMPONENT_FAST.get()),100);
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.BLANK_MAGICASTER_COMPONENT.get()), new ItemStack(MagitechModItems.MAGIRUNE.get()), new ItemStack(MagitechModItems.MAGIRUNE.get()), new ItemStack(MagitechModItems.MAGIRUNE.get()), new ItemStack(MagitechModItems.MAGIRUNE.get()),new ItemStack(MagitechModItems.MAGICASTER_COMPONENT_AVERAGE.get()),100);
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.BLANK_MAGICASTER_COMPONENT.get()), new ItemStack(MagitechModBlocks.CHARGED_HARDSTONE.get()), new ItemStack(MagitechModBlocks.CHARGED_HARDSTONE.get()), new ItemStack(MagitechModBlocks.CHARGED_HARDSTONE.get()), new ItemStack(MagitechModBlocks.CHARGED_HARDSTONE.get()),new ItemStack(MagitechModItems.MAGICASTER_COMPONENT_GREATER.get()),100);

        // Blocks.f_152587_ as the four stacks names MAGICASTER_COMPONENT_MT_SHOCK, which is the
        // first stack of the MT_OVERLOAD entry a few calls down.
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.BLANK_MAGICASTER_COMPONENT.get()), new ItemStack(Blocks.f_152587_), new ItemStack(Blocks.f_152587_), new ItemStack(Blocks.f_152587_), new ItemStack(Blocks.f_152587_),new ItemStack(MagitechModItems.MAGICASTER_COMPONENT_MT_SHOCK.get()),100);
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.BLANK_MAGICASTER_COMPONENT.get()), new ItemStack(Items.f_151049_), new ItemStack(Items.f_151049_), new ItemStack(Items.f_151049_), new ItemStack(Items.f_151049_),new ItemStack(MagitechModItems.MAGICASTER_COMPONENT_ANTI_MAGI.get()),100);
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.BLANK_MAGICASTER_COMPONENT.get()), new ItemStack(Items.f_42409_), new ItemStack(Items.f_42409_), new ItemStack(Items.f_42409_), new ItemStack(Items.f_42409_),new ItemStack(MagitechModItems.MAGICASTER_COMPONENT_FLAME.get()),100);
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.BLANK_MAGICASTER_COMPONENT.get()), new ItemStack(Items.f_42452_), new ItemStack(Items.f_42452_), new ItemStack(Items.f_42452_), new ItemStack(Items.f_42452_),new ItemStack(MagitechModItems.MAGICASTER_COMPONENT_FROST.get()),100);
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.BLANK_MAGICASTER_COMPONENT.get()), new ItemStack(Items.f_42693_), new ItemStack(Items.f_42693_), new ItemStack(Items.f_42693_), new ItemStack(Items.f_42693_),new ItemStack(MagitechModItems.MAGICASTER_COMPONENT_EXPLOSION.get()),100);
        // One of two component entries whose first stack is not BLANK_MAGICASTER_COMPONENT; the
        // other is the PULSE entry at the end, which starts from MAGICASTER_COMPONENT_AOE.
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.MAGICASTER_COMPONENT_MT_SHOCK.get()), new ItemStack(Items.f_151049_), new ItemStack(Items.f_151049_), new ItemStack(Items.f_151049_), new ItemStack(Items.f_151049_),new ItemStack(MagitechModItems.MAGICASTER_COMPONENT_MT_OVERLOAD.get()),100);
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.BLANK_MAGICASTER_COMPONENT.get()), new ItemStack(Items.f_42586_), new ItemStack(Items.f_42586_), new ItemStack(Items.f_42586_), new ItemStack(Items.f_42586_),new ItemStack(MagitechModItems.MAGICASTER_COMPONENT_REGENERATION.get()),100);
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.BLANK_MAGICASTER_COMPONENT.get()), new ItemStack(Items.f_42675_), new ItemStack(Items.f_42675_), new ItemStack(Items.f_42675_), new ItemStack(Items.f_42675_),new ItemStack(MagitechModItems.MAGICASTER_COMPONENT_POISON.get()),100);
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.BLANK_MAGICASTER_COMPONENT.get()), new ItemStack(Items.f_42714_), new ItemStack(Items.f_42714_), new ItemStack(Items.f_42714_), new ItemStack(Items.f_42714_),new ItemStack(MagitechModItems.MAGICASTER_COMPONENT_WIND.get()),100);

        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModBlocks.MAGITECH_CRAFTER.get()),new ItemStack(MagitechModItems.BLANK_MAGICASTER_COMPONENT.get()), new ItemStack(MagitechModItems.BLANK_MAGICASTER_COMPONENT.get()), new ItemStack(MagitechModItems.BLANK_MAGICASTER_COMPONENT.get()), new ItemStack(MagitechModItems.BLANK_MAGICASTER_COMPONENT.get()),new ItemStack(MagitechModBlocks.MAGICASTER_STATION.get()),100);

        // CHARGED_HARDSTONE as the four stacks appears twice: on BLANK_MAGICASTER_COMPONENT it
        // names the GREATER component, and on MAGICASTER_COMPONENT_AOE here it names PULSE.
        MagitechCrafterRegisterRecipeProcedure.execute(new ItemStack(MagitechModItems.MAGICASTER_COMPONENT_AOE.get()),new ItemStack(MagitechModBlocks.CHARGED_HARDSTONE.get()), new ItemStack(MagitechModBlocks.CHARGED_HARDSTONE.get()), new ItemStack(MagitechModBlocks.CHARGED_HARDSTONE.get()), new ItemStack(MagitechModBlocks.CHARGED_HARDSTONE.get()),new ItemStack(MagitechModItems.MAGICASTER_COMPONENT_PULSE.get()),100);
	}
}
