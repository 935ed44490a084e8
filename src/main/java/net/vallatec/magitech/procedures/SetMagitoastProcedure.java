/*
 * Records a toast for a player under a named instance and sends it to that player's client. Each
 * field goes into the player's persistent data under instanceName plus a suffix. A
 * MagitoastSyncPacket carrying the same values then goes to that player alone.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.MagitoastSyncPacket;
import net.vallatec.magitech.ModMessages;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.PacketDistributor;

public class SetMagitoastProcedure {
	public static void execute(Entity entity, boolean isRemoved, double time, String instanceName, String message, String title, String type) {
		if (entity == null || instanceName == null || message == null || title == null || type == null)
			return;
		if (entity instanceof Player) {
			// Keys are per instance: instanceName "mana" writes "mana_time", "mana_title" and so
			// on. A second call with that name overwrites them.
			entity.getPersistentData().m_128347_((instanceName + "_time"), time);
			entity.getPersistentData().m_128359_((instanceName + "_title"), title);
			entity.getPersistentData().m_128359_((instanceName + "_message"), message);
			entity.getPersistentData().m_128359_((instanceName + "_type"), type);
			entity.getPersistentData().m_128379_((instanceName + "_isRemoved"), isRemoved);
			if (entity instanceof ServerPlayer _player) {
				// The packet takes time as an int, so 59.9 is sent as 59 while the stored double
				// keeps 59.9. A player that is not a ServerPlayer gets the data stored but no
				// packet.
				ModMessages.INSTANCE.send(PacketDistributor.PLAYER.with(() -> _player),
						new MagitoastSyncPacket(instanceName, title, message, type, (int) time, isRemoved, false));
			}
		}
	}
}
