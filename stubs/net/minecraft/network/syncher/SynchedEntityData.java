// Stand-in for Minecraft's SynchedEntityData: an entity's synced data slots (ids per class hierarchy) and their values.
package net.minecraft.network.syncher;

import java.util.*;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
	private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();
	private final Entity entity;
	private final Map<Integer, Object> values = new TreeMap<>();

	public SynchedEntityData(Entity entity) {
		this.entity = entity;
	}

	public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
		int id = -1;
		for (Class<?> c = clazz; c != null; c = c.getSuperclass())
			if (LAST_ID.containsKey(c)) {
				id = LAST_ID.get(c);
				break;
			}
		if (++id > 254)
			throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
		LAST_ID.put(clazz, id);
		return serializer.m_135021_(id);
	}

	public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
		int id = accessor.m_135015_();
		if (values.containsKey(id))
			throw new IllegalArgumentException("Duplicate id value for " + id + "!");
		values.put(id, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T m_135370_(EntityDataAccessor<T> accessor) {
		int id = accessor.m_135015_();
		if (!values.containsKey(id))
			throw new IllegalArgumentException("Could not find data item " + id + " for " + entity);
		return (T) values.get(id);
	}

	/**
	 * The change is only stored, unlike Minecraft, which also marks the slot dirty for syncing and
	 * notifies the entity.
	 */
	public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
		if (!Objects.equals(m_135370_(accessor), value))
			values.put(accessor.m_135015_(), value);
	}

	public <T> T get(EntityDataAccessor<T> accessor) {
		return m_135370_(accessor);
	}

	public <T> void set(EntityDataAccessor<T> accessor, T value) {
		m_135381_(accessor, value);
	}
}
