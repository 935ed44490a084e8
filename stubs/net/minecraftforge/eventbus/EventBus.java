// Stand-in for Forge's EventBus: the IEventBus implementation; listeners run by priority, then registration order.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private record Listener(Object owner, Class<?> type, Type generic, EventPriority priority, boolean receiveCanceled, Consumer<Event> action) {
	}

	// Kept sorted by priority, then registration order; post iterates it without a lock or a copy.
	private final List<Listener> listeners = new CopyOnWriteArrayList<>();

	@Override
	public synchronized void register(Object target) {
		// Registering the same target twice adds its handlers twice; Forge ignores the second
		// call.
		boolean isClass = target instanceof Class<?>;
		Class<?> cls = isClass ? (Class<?>) target : target.getClass();
		java.util.Set<Method> methods = new java.util.LinkedHashSet<>(List.of(cls.getMethods()));
		// Sees declared non-public methods too, opened with setAccessible; Forge takes public
		// methods only.
		methods.addAll(List.of(cls.getDeclaredMethods()));
		for (Method m : methods) {
			SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
			// Wrongly static or non-static handlers are skipped; Forge throws for them.
			if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass)
				continue;
			if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
				throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
			Type pt = m.getGenericParameterTypes()[0];
			Type generic = pt instanceof ParameterizedType p && GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0]) ? p.getActualTypeArguments()[0] : null;
			Object receiver = isClass ? null : target;
			m.setAccessible(true);
			add(new Listener(target, m.getParameterTypes()[0], generic, sub.priority(), sub.receiveCanceled(), e -> {
				try {
					m.invoke(receiver, e);
				} catch (InvocationTargetException ex) {
					Throwable c = ex.getCause();
					if (c instanceof RuntimeException r)
						throw r;
					if (c instanceof Error er)
						throw er;
					throw new RuntimeException(c);
				} catch (IllegalAccessException ex) {
					throw new RuntimeException(ex);
				}
			}));
		}
	}

	@Override
	public synchronized void unregister(Object target) {
		listeners.removeIf(l -> l.owner() == target);
	}

	// Goes after every listener of the same or a higher priority, in one atomic insert (callers hold the lock).
	private void add(Listener l) {
		int i = 0;
		while (i < listeners.size() && listeners.get(i).priority().compareTo(l.priority()) <= 0)
			i++;
		listeners.add(i, l);
	}

	@Override
	public boolean post(Event event) {
		for (Listener l : listeners) {
			if (!l.type().isInstance(event))
				continue;
			if (l.generic() != null && !(event instanceof GenericEvent<?> g && l.generic().equals(g.getGenericType())))
				continue;
			if (event.isCanceled() && !l.receiveCanceled())
				continue;
			l.action().accept(event);
		}
		return event.isCanceled();
	}
}
