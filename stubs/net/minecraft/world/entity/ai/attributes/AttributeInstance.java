// Stand-in for Minecraft's AttributeInstance: one entity's attribute, its base value and modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import java.util.function.Consumer;

public class AttributeInstance {
	private final Attribute attribute;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
	private final Set<UUID> permanent = new HashSet<>();
	private final Consumer<AttributeInstance> onDirty;
	private double baseValue;

	public AttributeInstance(Attribute attribute, Consumer<AttributeInstance> onDirty) {
		this.attribute = attribute;
		this.onDirty = onDirty;
		this.baseValue = attribute.m_22082_();
	}

	public Attribute m_22099_() {
		return attribute;
	}

	public double m_22115_() {
		return baseValue;
	}

	public void m_22100_(double value) {
		if (value != baseValue) {
			baseValue = value;
			onDirty.accept(this);
		}
	}

	public Set<AttributeModifier> m_22104_(AttributeModifier.Operation operation) {
		Set<AttributeModifier> out = new LinkedHashSet<>();
		for (AttributeModifier m : modifiers.values())
			if (m.m_22217_() == operation)
				out.add(m);
		return out;
	}

	public Set<AttributeModifier> m_22122_() {
		return Set.copyOf(modifiers.values());
	}

	public AttributeModifier m_22111_(UUID id) {
		return modifiers.get(id);
	}

	public boolean m_22109_(AttributeModifier modifier) {
		return modifiers.containsKey(modifier.m_22209_());
	}

	public void m_22118_(AttributeModifier modifier) {
		if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null)
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		onDirty.accept(this);
	}

	public void m_22125_(AttributeModifier modifier) {
		m_22118_(modifier);
		permanent.add(modifier.m_22209_());
	}

	public void m_22130_(AttributeModifier modifier) {
		m_22120_(modifier.m_22209_());
	}

	public void m_22120_(UUID id) {
		permanent.remove(id);
		if (modifiers.remove(id) != null)
			onDirty.accept(this);
	}

	/**
	 * Unlike Minecraft, which removes the modifier only when it is permanent, this stub removes it
	 * in every case and then reports whether it was permanent.
	 */
	public boolean m_22127_(UUID id) {
		boolean was = permanent.contains(id);
		m_22120_(id);
		return was;
	}

	public void m_22132_() {
		modifiers.clear();
		permanent.clear();
		onDirty.accept(this);
	}

	public double m_22135_() {
		double value = baseValue;
		for (AttributeModifier m : m_22104_(AttributeModifier.Operation.ADDITION))
			value += m.m_22218_();
		double result = value;
		for (AttributeModifier m : m_22104_(AttributeModifier.Operation.MULTIPLY_BASE))
			result += value * m.m_22218_();
		for (AttributeModifier m : m_22104_(AttributeModifier.Operation.MULTIPLY_TOTAL))
			result *= 1.0 + m.m_22218_();
		return attribute.m_6740_(result);
	}

	public void m_22102_(AttributeInstance other) {
		baseValue = other.baseValue;
		modifiers.clear();
		permanent.clear();
		modifiers.putAll(other.modifiers);
		permanent.addAll(other.permanent);
		onDirty.accept(this);
	}
}
