// Stand-in for Minecraft's AttributeMap: one entity's attribute instances, made from its type's supplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeMap {
	private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
	private final AttributeSupplier supplier;

	public AttributeMap(AttributeSupplier supplier) {
		this.supplier = supplier;
	}

	public AttributeInstance m_22146_(Attribute attribute) {
		// The instance gets a no-op change callback, so it never reports changes to the map,
		// unlike Minecraft, which records changed syncable attributes for sending to clients.
		return attributes.computeIfAbsent(attribute, a -> supplier.m_22250_(i -> {}, a));
	}

	public boolean m_22171_(Attribute attribute) {
		return attributes.get(attribute) != null || supplier.m_22258_(attribute);
	}

	public double m_22181_(Attribute attribute) {
		AttributeInstance instance = attributes.get(attribute);
		return instance != null ? instance.m_22135_() : supplier.m_22245_(attribute);
	}

	public double m_22185_(Attribute attribute) {
		AttributeInstance instance = attributes.get(attribute);
		return instance != null ? instance.m_22115_() : supplier.m_22253_(attribute);
	}

	public Collection<AttributeInstance> all() {
		for (Attribute a : supplier.attributes())
			m_22146_(a);
		return Collections.unmodifiableCollection(attributes.values());
	}

	public void m_22159_(AttributeMap other) {
		for (AttributeInstance instance : other.all()) {
			AttributeInstance mine = m_22146_(instance.m_22099_());
			if (mine != null)
				mine.m_22102_(instance);
		}
	}
}
