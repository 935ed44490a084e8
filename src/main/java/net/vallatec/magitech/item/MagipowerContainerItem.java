package net.vallatec.magitech.item;

import net.vallatec.magitech.procedures.ContainerToMagipowerProcedure;
import net.vallatec.magitech.procedures.GetEntityMagipowerProcedure;
import net.vallatec.magitech.procedures.IsValidMagipowerProcedure;
import net.vallatec.magitech.procedures.MagipowerToContainerProcedure;
import net.vallatec.magitech.procedures.SetEntityMagipowerProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * Empty magipower container; the typed containers extend it. Using a container trades the user's
 * magipower for the one inside (a filled container is absorbed, an empty one extracts the user's
 * own), and an empty container used on another entity extracts that entity's magipower.
 */
public class MagipowerContainerItem extends Item {
	public MagipowerContainerItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The parent result is used only for the held stack.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		ItemStack itemstack = ar.m_19095_();
		String contained = ContainerToMagipowerProcedure.execute(itemstack);
		// This is read before SetEntityMagipowerProcedure overwrites it, and it becomes the new
		// container's content.
		String own = GetEntityMagipowerProcedure.execute(entity);
		// An empty container has nothing to trade with a user who has no magipower.
		if (contained.equals("") && !IsValidMagipowerProcedure.execute(own))
			return ar;
		// On the client this reports success without changing anything; the swap happens only on
		// the server.
		if (world.m_5776_())
			return InteractionResultHolder.m_19090_(itemstack);
		// "" sets no magipower; a user without one gets an empty container back.
		SetEntityMagipowerProcedure.execute(entity, contained);
		// The held stack is replaced outright by a container built from the user's previous
		// magipower.
		ItemStack _setstack = MagipowerToContainerProcedure.execute(own);
		entity.m_21008_(hand, _setstack);
		return InteractionResultHolder.m_19090_(_setstack);
	}

	/**
	 * This only acts with an empty container on an entity that has a valid magipower. Any other
	 * case falls back to the parent behaviour.
	 */
	@Override
	public InteractionResult m_6880_(ItemStack itemstack, Player entity, LivingEntity sourceentity, InteractionHand hand) {
		String magipower = GetEntityMagipowerProcedure.execute(sourceentity);
		if (!ContainerToMagipowerProcedure.execute(itemstack).equals("") || !IsValidMagipowerProcedure.execute(magipower))
			return super.m_6880_(itemstack, entity, sourceentity, hand);
		// The server clears the target's magipower before handing over the filled container, so
		// the magipower is moved rather than copied.
		if (!entity.m_9236_().m_5776_()) {
			SetEntityMagipowerProcedure.execute(sourceentity, "");
			entity.m_21008_(hand, MagipowerToContainerProcedure.execute(magipower));
		}
		return InteractionResult.m_19078_(entity.m_9236_().m_5776_());
	}
}
