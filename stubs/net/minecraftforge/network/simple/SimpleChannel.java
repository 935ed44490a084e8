// Stand-in for Forge's SimpleChannel: messages are encoded to a FriendlyByteBuf, decoded and handed to their handler; ROUTER decides where.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
	// Calls deliver once per receiver of a message sent to target, with the receiver's direction and (server-bound) sender.
	@FunctionalInterface
	public interface Router {
		void route(SimpleChannel channel, PacketDistributor.PacketTarget target, BiConsumer<NetworkDirection, ServerPlayer> deliver);
	}

	// The host replaces this to reach the right side and player; by default a message is delivered once, at once, in this process.
	public static Router ROUTER = (channel, target, deliver) -> deliver.accept(target.getDirection(), null);

	private record Message<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
	}

	private final ResourceLocation name;
	private final Map<Class<?>, Message<?>> messages = new LinkedHashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public ResourceLocation getName() {
		return name;
	}

	public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
		registerMessage(index, messageType, encoder, decoder, messageConsumer, Optional.empty());
	}

	public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer, Optional<NetworkDirection> networkDirection) {
		for (Message<?> m : messages.values())
			if (m.index() == index)
				throw new IllegalArgumentException("Duplicate message index " + index + " on " + name);
		messages.put(messageType, new Message<>(index, messageType, encoder, decoder, messageConsumer, networkDirection));
	}

	public boolean isRegistered(Class<?> messageType) {
		return messages.containsKey(messageType);
	}

	public <MSG> void sendToServer(MSG message) {
		send(PacketDistributor.SERVER.noArg(), message);
	}

	public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
		ROUTER.route(this, target, (direction, sender) -> deliver(message, direction, sender));
	}

	// Encodes the message, decodes it again and runs its handler as the receiving side would.
	@SuppressWarnings("unchecked")
	public <MSG> NetworkEvent.Context deliver(MSG message, NetworkDirection direction, ServerPlayer sender) {
		Message<MSG> m = (Message<MSG>) messages.get(message.getClass());
		if (m == null)
			throw new IllegalArgumentException("Unregistered message class " + message.getClass().getName() + " on " + name);
		if (m.direction().isPresent() && m.direction().get() != direction)
			throw new IllegalStateException("Message " + m.type().getSimpleName() + " may only travel " + m.direction().get());
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		m.encoder().accept(message, buf);
		MSG decoded = m.decoder().apply(buf);
		NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
		// The handler runs at once, on the sender's thread. In Forge it runs later, on the
		// receiving side's network thread.
		m.handler().accept(decoded, () -> context);
		return context;
	}
}
