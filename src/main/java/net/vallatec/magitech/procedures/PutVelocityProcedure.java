/*
 * Applies a velocity to an entity, either added to its current motion or replacing it, depending
 * on isPush. For players the server does not touch motion; it sends a VelocityPacket carrying the
 * vector and the flag to that player's client. A Player that is not a ServerPlayer gets nothing.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.ModMessages;
import net.vallatec.magitech.VelocityPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

public class PutVelocityProcedure {
	public static void execute(Entity entity, boolean isPush, double vx, double vy, double vz) {
		if (entity == null)
			return;
		if (entity instanceof Player) {
			if (entity instanceof ServerPlayer _ent)
				ModMessages.INSTANCE.send(PacketDistributor.PLAYER.with(() -> _ent), new VelocityPacket(vx, vy, vz, isPush));
		} else {
			if (isPush == true) {
				// Push adds the vector to the current motion; the else branch overwrites the
				// motion with it.
				entity.m_5997_(vx, vy, vz);
			} else {
				entity.m_20256_(new Vec3(vx, vy, vz));
			}
		}
	}
}
