// Stand-in for Forge's IEventBus: listeners by event type; post hands an event to each matching one.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
	// A Class registers its static @SubscribeEvent methods, any other object its instance ones.
	void register(Object target);

	void unregister(Object target);

	// The event type is read from the consumer's accept method where it is declared; lambdas should use the Class overloads.
	<T extends Event> void addListener(Consumer<T> consumer);

	<T extends Event> void addListener(EventPriority priority, Consumer<T> consumer);

	<T extends Event> void addListener(Class<T> eventType, Consumer<T> consumer);

	<T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer);

	// Returns true when the event was cancelled.
	boolean post(Event event);
}
