// Stand-in for Minecraft's MenuType: a registered menu kind holding the factory that builds its menu (Forge passes extra data).
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class MenuType<T extends AbstractContainerMenu> {
	@FunctionalInterface
	public interface MenuSupplier<T extends AbstractContainerMenu> {
		T create(int id, Inventory inventory, @Nullable FriendlyByteBuf extraData);
	}

	private final MenuSupplier<T> constructor;

	public MenuType(MenuSupplier<T> constructor) {
		this.constructor = constructor;
	}

	public T create(int id, Inventory inventory, @Nullable FriendlyByteBuf extraData) {
		return constructor.create(id, inventory, extraData);
	}

	public T m_39985_(int id, Inventory inventory) {
		return create(id, inventory, null);
	}
}
