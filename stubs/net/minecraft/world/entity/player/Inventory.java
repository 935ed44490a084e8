// Stand-in for Minecraft's Inventory: a player's 36 item slots, 4 armor slots, offhand slot and selected hotbar slot.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
	private final List<List<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
	public final Player f_35978_;
	public int f_35977_;

	public Inventory(Player player) {
		this.f_35978_ = player;
	}

	public ItemStack m_36056_() {
		return f_35974_.get(f_35977_);
	}

	public int m_6643_() {
		return 41;
	}

	private List<ItemStack> compartment(int slot) {
		for (List<ItemStack> c : compartments) {
			if (slot < c.size()) return c;
			slot -= c.size();
		}
		return null;
	}

	private int index(int slot) {
		return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40;
	}

	public ItemStack m_8020_(int slot) {
		List<ItemStack> c = compartment(slot);
		return c == null ? ItemStack.f_41583_ : c.get(index(slot));
	}

	public void m_6836_(int slot, ItemStack stack) {
		List<ItemStack> c = compartment(slot);
		if (c != null) c.set(index(slot), stack);
	}

	public ItemStack m_7407_(int slot, int amount) {
		ItemStack stack = m_8020_(slot);
		return stack.m_41619_() ? ItemStack.f_41583_ : stack.m_41620_(amount);
	}

	public ItemStack m_8016_(int slot) {
		ItemStack stack = m_8020_(slot);
		m_6836_(slot, ItemStack.f_41583_);
		return stack;
	}

	public boolean m_7983_() {
		for (List<ItemStack> c : compartments)
			for (ItemStack s : c)
				if (!s.m_41619_()) return false;
		return true;
	}

	public void m_6211_() {
		for (List<ItemStack> c : compartments)
			for (int i = 0; i < c.size(); i++) c.set(i, ItemStack.f_41583_);
	}

	/**
	 * Empty here; Minecraft's setChanged bumps the inventory's change counter.
	 */
	public void m_6596_() {}

	/**
	 * Always true here; Minecraft refuses a removed player or one more than 8 blocks away.
	 */
	public boolean m_6542_(Player player) {
		return true;
	}

	// Merges the stack into matching stacks, then the first empty slot; whatever is left stays in the stack.
	public boolean m_36054_(ItemStack stack) {
		// Minecraft tries the selected hotbar slot and the offhand before other slots; this stub
		// merges and fills in plain order over the 36 main slots.
		if (stack.m_41619_()) return false;
		int before = stack.m_41613_();
		for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
			ItemStack there = f_35974_.get(i);
			if (!there.m_41619_() && ItemStack.m_150942_(there, stack) && there.m_41753_()) {
				int moved = Math.min(stack.m_41613_(), Math.min(there.m_41741_(), m_6893_()) - there.m_41613_());
				if (moved > 0) {
					there.m_41769_(moved);
					stack.m_41774_(moved);
				}
			}
		}
		for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++)
			if (f_35974_.get(i).m_41619_()) {
				f_35974_.set(i, stack.m_41777_());
				stack.m_41764_(0);
			}
		return stack.m_41613_() < before;
	}

	// Adds the stack to the inventory and drops whatever does not fit at the player's feet.
	public void m_150079_(ItemStack stack) {
		m_36054_(stack);
		if (!stack.m_41619_())
			f_35978_.m_36176_(stack, false);
	}

	public void m_36068_() {
		for (List<ItemStack> c : compartments)
			for (int i = 0; i < c.size(); i++)
				if (!c.get(i).m_41619_()) c.get(i).m_41666_(f_35978_.m_9236_(), f_35978_, i, c == f_35974_ && i == f_35977_);
	}
}
