/*
 * Server-side setter for a living entity's light-magipower visibility flag. The flag is saved
 * under "lightMagipowerIsVisible" in persistent data, then read back and sent as an
 * IsVisiblePacket to each server player in that level, one packet per player. Calls for non-living
 * entities or on the client side do nothing.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.IsVisiblePacket;
import net.vallatec.magitech.ModMessages;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.PacketDistributor;

public class SetLightMagipowerIsVisibleProcedure {
	public static void execute(LevelAccessor world, Entity entity, boolean isVisible) {
		if (entity == null)
			return;
		if (!world.m_5776_() && entity instanceof LivingEntity) {
			entity.getPersistentData().m_128379_("lightMagipowerIsVisible", isVisible);
			// Only players in this entity's level are told, and each of them gets a separate
			// PLAYER-targeted packet.
			for (Player playeriterator : world.m_6907_()) {
				if (playeriterator instanceof ServerPlayer serverPlayer)
					ModMessages.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
							new IsVisiblePacket((entity.getPersistentData().m_128471_("lightMagipowerIsVisible")), ((LivingEntity) entity)));
			}
		}
	}
}
