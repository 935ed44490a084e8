/*
 * Implements the spell-casting item, whose behavior depends on the component IDs that
 * MagicasterComponentIDRegistry reads from the stack. m_8105_ sums a duration in ticks from the
 * component tiers. m_5922_ pays the MT cost through UseMTProcedure, invokes a spell for each
 * casting, tiering and element trio it gathers, then plays a success or failure sound. The
 * components live in a per-stack capability from initCapabilities, and getShareTag and
 * readShareTag copy that inventory in and out of shared NBT under "Inventory". m_6883_ refreshes
 * the display name from the components each time it runs.
 */
package net.vallatec.magitech.item;

import java.text.DecimalFormat;
import java.util.List;

import javax.annotation.Nullable;

import net.vallatec.magitech.MagicasterComponentIDRegistry;
import net.vallatec.magitech.item.inventory.MagicasterInventoryCapability;
import net.vallatec.magitech.procedures.InvokeMagicastProcedure;
import net.vallatec.magitech.procedures.UseMTProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;

public class MagicasterItem extends Item {
    public MagicasterItem() {
        super(new Item.Properties().m_41487_(1).m_41486_().m_41497_(Rarity.UNCOMMON));
    }

    @Override
    public UseAnim m_6164_(ItemStack itemstack) {
        return UseAnim.SPEAR;
    }

    @Override
    public int m_8105_(ItemStack itemstack) {
        // Adds a fixed tick count for each Lesser, Fast, Average or Greater entry and nothing for
        // any other ID; for example Lesser plus Greater gives 40 + 100 = 140.
        String[] components = MagicasterComponentIDRegistry.GetComponentsInMagicaster(itemstack);
        int useDur = 0;
        if (components != null)
            for (int i = 0; i < components.length; i++) {
                switch (components[i]) {
                    case "Lesser":
                        useDur += 40;
                        break;
                    case "Fast":
                        useDur += 20;
                        break;
                    case "Average":
                        useDur += 60;
                        break;
                    case "Greater":
                        useDur += 100;
                        break;
                    default:
                        break;
                }
            }

        // Falls back to 20 ticks when the components are null or empty or none of them added time,
        // so the duration is never 0.
        return components != null && components.length > 0 && useDur != 0 ? useDur : 20;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
        InteractionResultHolder<ItemStack> result = super.m_7203_(world, entity, hand);

        // Calls m_6672_ with the same hand whatever the inherited call decided, and returns the
        // inherited holder unchanged.
        entity.m_6672_(hand);

        return result;
    }

    @Override
    public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
        ItemStack retval = super.m_5922_(itemstack, world, entity);

        // When the components can't be read, the method returns before any MT is spent, any sound
        // is played or any particles appear.
        String[] components = MagicasterComponentIDRegistry.GetComponentsInMagicaster(itemstack);
        if (components == null)
            return retval;

        String casting = "";
        String tiering = "";
        String element = "";
        boolean hasMagicasted = false;

        // The cost is read once for the whole stack; casting is attempted only if UseMTProcedure
        // returns true for this cost.
        double mtCost = MagicasterComponentIDRegistry.GetMagicasterMtCost(itemstack);

        if (UseMTProcedure.execute(entity, true, mtCost)) {
            // Keeps the latest ID of each type as it walks the list; once all three are set, each
            // later component triggers another cast with the current trio. For example, for types
            // [tiering, element, casting, element] the first cast happens at the third entry and
            // the second at the fourth, using the newer element.
            for (int i = 0; i < components.length; i++) {
                MagicasterComponentIDRegistry.MagicasterComponentType t = MagicasterComponentIDRegistry
                        .GetComponentTypeByID(components[i]);
                // An unknown ID ends the method at once: MT may already be spent and earlier casts
                // already run, and no sound or particles follow.
                if (t == null)
                    return retval;

                switch (t) {
                    case Casting:
                        casting = components[i];
                        break;
                    case Tiering:
                        tiering = components[i];
                        break;
                    case Element:
                        element = components[i];
                        break;
                    default:
                        break;
                }

                // Cast only once a casting, tiering and element component have all been found
                if (casting == "" || tiering == "" || element == "")
                    continue;

                InvokeMagicastProcedure.execute(world, entity, casting, element, tiering);
                hasMagicasted = true;
            }
        }

        // Runs only when m_5776_ returns false and plays at the entity's block position: the
        // activate sound after at least one cast, otherwise the dispenser fail sound, which also
        // covers an unpaid cost.
        if (!world.m_5776_())
            world.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                    ForgeRegistries.SOUND_EVENTS
                            .getValue(
                                    new ResourceLocation(hasMagicasted ? "magitech:magicast_activate" : "block.dispenser.fail")),
                    SoundSource.NEUTRAL, 1, 1);

        // A failed cast on a ServerLevel sends 10 ParticleTypes.f_123762_ particles at half the
        // entity's m_20206_ above its feet, with 0.1 spread on each axis and 0.1 speed.
        if (!hasMagicasted && world instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123762_, entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5,
                    entity.m_20189_(), 10, 0.1, 0.1, 0.1, 0.1);
        }

        return retval;
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag tag) {
        // Each stack gets its own MagicasterInventoryCapability, which the share-tag methods reach
        // through ForgeCapabilities.ITEM_HANDLER and cast to ItemStackHandler.
        return new MagicasterInventoryCapability();
    }

    @Override
    public CompoundTag getShareTag(ItemStack stack) {
        // Writes into the tag returned by m_41784_ on the stack itself, adding the serialized
        // inventory under "Inventory" only when that data is non-empty.
        CompoundTag nbt = stack.m_41784_();
        stack.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
            CompoundTag inv = ((ItemStackHandler) capability).serializeNBT();
            if (!inv.m_128456_())
                nbt.m_128365_("Inventory", inv);
        });

        // Returns null rather than an empty tag when neither the stack tag nor the inventory holds
        // any data.
        return nbt.m_128456_() ? null : nbt;
    }

    @Override
    public void readShareTag(ItemStack stack, @Nullable CompoundTag nbt) {
        super.readShareTag(stack, nbt);

        // 10 is the compound tag type id
        if (nbt == null || !nbt.m_128425_("Inventory", 10))
            return;

        // Rebuilds the handler from the shared copy so the receiving side holds the same
        // components as the sender.
        CompoundTag inv = nbt.m_128469_("Inventory");
        stack.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
                .ifPresent(capability -> ((ItemStackHandler) capability).deserializeNBT(inv));
    }

    @Override
    public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
        super.m_6883_(itemstack, world, entity, slot, selected);
        // Renames the stack on every call, so the name follows any change to its components.
        UpdateName(itemstack);
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, level, list, flag);

        // Cost and cast time appear only for a complete magicaster. Cast time is the tick count
        // divided by 20, so 140 ticks prints "7 seconds" and exactly 20 prints the singular; a
        // value of -1 hides that line.
        if (MagicasterComponentIDRegistry.IsCompleteMagicaster(itemstack)) {
            double useDur = -1;
            if (itemstack.m_41720_() instanceof MagicasterItem magicasterItem) {
                useDur = magicasterItem.m_8105_(itemstack);
            }

            double mtCost = MagicasterComponentIDRegistry.GetMagicasterMtCost(itemstack);
            DecimalFormat df = new DecimalFormat("##.##");

            if (mtCost != -1)
                list.add(Component.m_237113_("\u00a77Cost: " + df.format(mtCost) + " MT"));
            if (useDur != -1)
                list.add(Component.m_237113_(
                        "\u00a77Cast time: " + df.format(useDur / 20.0) + (useDur == 20 ? " second" : " seconds")));

            list.add(Component.m_237113_(""));
        }

        // Lists every component in gold, even when the magicaster is incomplete and the stats
        // above were skipped.
        String[] components = MagicasterComponentIDRegistry.GetComponentsInMagicaster(itemstack);

        if (components != null)
            for (int i = 0; i < components.length; i++)
                list.add(Component.m_237113_("\u00a76- " + components[i]));
    }

    /**
     * A null name from GenMagicasterName leads to m_41787_ being called on the stack instead of a
     * new name being set.
     */
    public static void UpdateName(ItemStack itemstack) {
        String name = MagicasterComponentIDRegistry.GenMagicasterName(itemstack);
        if (name != null)
            itemstack.m_41714_(Component.m_237113_(name));
        else
            itemstack.m_41787_();
    }
}
