// Stand-in for Minecraft's ServerLevel: the server side's level, with its server, entity lookup by UUID, sent particles and block updates sent to the client.
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerLevel extends Level implements WorldGenLevel {
	private final MinecraftServer server;
	private final net.minecraft.world.level.storage.DimensionDataStorage dataStorage = new net.minecraft.world.level.storage.DimensionDataStorage();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(false, dimension);
		this.server = server;
	}

	@Override
	public MinecraftServer m_7654_() { return server; }

	@Override
	public ServerLevel m_6018_() { return this; }

	public net.minecraft.world.level.storage.DimensionDataStorage m_8895_() { return dataStorage; }

	/**
	 * Returns count and ignores the spread and speed, unlike Minecraft, which sends packets to
	 * nearby players and returns how many got them.
	 */
	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		show("particle", particle, x, y, z, count);
		return count;
	}

	public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		return m_8767_(particle, x, y, z, count, dx, dy, dz, speed);
	}

	public Entity m_8791_(UUID id) {
		for (Entity e : entities())
			if (!e.m_213877_() && id.equals(e.m_20148_()))
				return e;
		return null;
	}

	public Entity getEntity(UUID id) { return m_8791_(id); }

	public boolean m_8802_(BlockPos pos) {
		ResourceLocation bell = new ResourceLocation("minecraft", "bell");
		for (BlockPos p : blocks().keySet())
			if (bell.equals(ForgeRegistries.BLOCKS.getKey(m_8055_(p).m_60734_())) && Math.max(Math.abs(p.m_123341_() - pos.m_123341_()), Math.max(Math.abs(p.m_123342_() - pos.m_123342_()), Math.abs(p.m_123343_() - pos.m_123343_()))) <= 96)
				return true;
		return false;
	}

	// The block goes to the client's level, and its block entity's update packet (if it sends one) to the client's copy.
	@Override
	public void m_7260_(BlockPos pos, BlockState old, BlockState state, int flags) {
		// Copies the block straight into the client's level, unlike Minecraft, which only marks
		// the change to be sent to the players watching the chunk.
		Level client = Minecraft.m_91087_().f_91073_;
		if (client == null)
			return;
		client.m_7731_(pos, state, flags);
		BlockEntity server = m_7702_(pos), copy = client.m_7702_(pos);
		if (server != null && copy != null && server.m_58483_() instanceof ClientboundBlockEntityDataPacket packet)
			copy.m_142466_(packet.m_131708_());
	}

	public Iterable<Entity> m_8583_() { return entities().stream().filter(e -> !e.m_213877_()).toList(); }
}
