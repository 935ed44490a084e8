// Stand-in for Minecraft's AbstractContainerMenu: an open menu's slots, with the hooks menus override.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
	public final List<Slot> f_38839_ = new ArrayList<>();
	public final int f_38840_;
	@Nullable
	private final MenuType<?> menuType;
	private final List<ItemStack> lastSlots = new ArrayList<>();
	@Nullable
	private ContainerSynchronizer synchronizer;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.f_38840_ = containerId;
	}

	public MenuType<?> m_6772_() {
		if (menuType == null)
			throw new UnsupportedOperationException("Unable to construct this menu by type");
		return menuType;
	}

	protected Slot m_38897_(Slot slot) {
		slot.f_40219_ = f_38839_.size();
		f_38839_.add(slot);
		lastSlots.add(ItemStack.f_41583_);
		return slot;
	}

	public Slot m_38853_(int index) {
		return f_38839_.get(index);
	}

	public abstract boolean m_6875_(Player player);

	public abstract ItemStack m_7648_(Player player, int index);

	/**
	 * Does nothing here. The game returns the stack carried on the cursor to the player's
	 * inventory, or drops it.
	 */
	public void m_6877_(Player player) {
	}

	// Still usable while the block at the menu's position is the given block and the player is within 8 blocks of it.
	protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
		return access.m_39299_((level, pos) -> level.m_8055_(pos).m_60713_(block) && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0, true);
	}

	public void m_150399_(ContainerSynchronizer synchronizer) {
		this.synchronizer = synchronizer;
		m_38946_();
	}

	// Sends each slot whose contents changed since the last call to the synchronizer.
	public void m_38946_() {
		for (int i = 0; i < f_38839_.size(); i++) {
			ItemStack now = f_38839_.get(i).m_7993_();
			if (!ItemStack.m_41728_(lastSlots.get(i), now)) {
				lastSlots.set(i, now.m_41777_());
				if (synchronizer != null)
					synchronizer.m_142074_(this, i, now.m_41777_());
			}
		}
	}

	// Puts the stack into slots start..end-1 (backwards if reverse): first onto matching stacks, then into empty slots.
	protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++)
			for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
				Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
				ItemStack there = slot.m_7993_();
				if (pass == 0 && stack.m_41753_() && !there.m_41619_() && ItemStack.m_150942_(stack, there)) {
					int n = Math.min(stack.m_41613_(), slot.m_5866_(there) - there.m_41613_());
					if (n > 0) {
						there.m_41769_(n);
						stack.m_41774_(n);
						slot.m_6654_();
						moved = true;
					}
				} else if (pass == 1 && there.m_41619_() && slot.m_5857_(stack) && slot.m_5866_(stack) > 0) {
					// Leftovers go on into further empty slots here, unlike the game, which stops
					// after the first empty slot.
					slot.m_5852_(stack.m_41620_(slot.m_5866_(stack)));
					moved = true;
				}
			}
		return moved;
	}
}
