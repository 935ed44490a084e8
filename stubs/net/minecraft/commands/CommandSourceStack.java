// Stand-in for Minecraft's CommandSourceStack: who runs a command, where, with what permission; keeps the lines sent back.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private final Entity entity;
	private final ServerLevel level;
	private final Vec3 position;
	private final int permissionLevel;
	public final List<String> lines = new ArrayList<>();

	public CommandSourceStack(Entity entity, ServerLevel level, Vec3 position, int permissionLevel) {
		this.entity = entity;
		this.level = level;
		this.position = position;
		this.permissionLevel = permissionLevel;
	}

	public Entity m_81373_() {
		return entity;
	}

	public ServerPlayer m_81375_() throws CommandSyntaxException {
		if (entity instanceof ServerPlayer player)
			return player;
		throw new CommandSyntaxException("A player is required to run this command here");
	}

	public ServerLevel m_81372_() {
		return level;
	}

	public Level getUnsidedLevel() {
		return level;
	}

	public Vec3 m_81371_() {
		return position;
	}

	public boolean m_6761_(int level) {
		return permissionLevel >= level;
	}

	/**
	 * The broadcastToAdmins flag is ignored in this stub and the text only goes into lines, while
	 * Minecraft sends it to the source and, with the flag set, to operators too.
	 */
	public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) {
		lines.add(message.get().getString());
	}

	public void m_81352_(Component message) {
		lines.add(message.getString());
	}
}
