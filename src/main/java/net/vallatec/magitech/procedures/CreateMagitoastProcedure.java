/*
 * Adds a toast to a player's persistent data under numbered keys such as 0_title or 5_time, with
 * slot 0 being the newest. If DoesMagitoastExistProcedure reports slot 0 as taken, slots 62 down
 * to 0 are first passed to SetMagitoastProcedure under the next number. The new toast is then
 * written to slot 0 with time 100 and isRemoved false, and a server player is sent a
 * MagitoastSyncPacket for it. Non-players are ignored.
 */
package net.vallatec.magitech.procedures;

import java.text.DecimalFormat;

import net.vallatec.magitech.MagitoastSyncPacket;
import net.vallatec.magitech.ModMessages;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.PacketDistributor;

public class CreateMagitoastProcedure {
	public static void execute(Entity entity, String message, String title, String type) {
		if (entity == null || message == null || title == null || type == null)
			return;
		String instanceName = "";
		double time = 0;
		boolean isRemoved = false;
		if (entity instanceof Player) {
			if (DoesMagitoastExistProcedure.execute(entity, "0")) {
				// shift every stored toast one slot up, starting from the last, to free slot 0
				for (int i = 62; i >= 0; i--) {
					// The loop walks downward, so each slot is read before the slot below it is
					// handed on under its name. For example, at i = 0 the fields of slot 0 are
					// passed with target name 1.
					SetMagitoastProcedure.execute(entity, (entity.getPersistentData()
							.m_128471_((new DecimalFormat("####").format(i) + "_isRemoved"))),
							(entity.getPersistentData().m_128459_((new DecimalFormat("####").format(i) + "_time"))),
							new DecimalFormat("####").format((i + 1)),
							(entity.getPersistentData().m_128461_((new DecimalFormat("####").format(i) + "_message"))),
							(entity.getPersistentData().m_128461_((new DecimalFormat("####").format(i) + "_title"))),
							(entity.getPersistentData().m_128461_((new DecimalFormat("####").format(i) + "_type"))));
				}
			}
			isRemoved = false;
			time = 100;
			instanceName = "0";
			if (!instanceName.equals("")) {
				// The keys are built from instanceName, so with 0 they are 0_time, 0_title,
				// 0_message, 0_type and 0_isRemoved.
				entity.getPersistentData().m_128347_((instanceName + "_time"), time);
				entity.getPersistentData().m_128359_((instanceName + "_title"), title);
				entity.getPersistentData().m_128359_((instanceName + "_message"), message);
				entity.getPersistentData().m_128359_((instanceName + "_type"), type);
				entity.getPersistentData().m_128379_((instanceName + "_isRemoved"), isRemoved);
				// The packet goes only to a ServerPlayer. For a client-side Player, the data is
				// written but nothing is sent.
				if (entity instanceof ServerPlayer _player)
					ModMessages.INSTANCE.send(PacketDistributor.PLAYER.with(() -> _player),
							new MagitoastSyncPacket(instanceName, title, message, type, (int) time, isRemoved, true));
			}
		}
	}
}
