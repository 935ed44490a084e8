// Stand-in for Forge's EntityAttributeModificationEvent: mods add attributes to existing entity types; the host applies getAdditions().
package net.minecraftforge.event.entity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class EntityAttributeModificationEvent extends net.minecraftforge.eventbus.api.Event {
	private final List<EntityType<? extends LivingEntity>> types;
	private final Map<EntityType<? extends LivingEntity>, Map<Attribute, Double>> additions = new LinkedHashMap<>();

	public EntityAttributeModificationEvent(List<EntityType<? extends LivingEntity>> types) {
		this.types = types;
	}

	// A null value means the attribute's own default.
	public void add(EntityType<? extends LivingEntity> entityType, Attribute attribute, double value) {
		additions.computeIfAbsent(entityType, t -> new LinkedHashMap<>()).put(attribute, value);
	}

	public void add(EntityType<? extends LivingEntity> entityType, Attribute attribute) {
		additions.computeIfAbsent(entityType, t -> new LinkedHashMap<>()).put(attribute, null);
	}

	public boolean has(EntityType<? extends LivingEntity> entityType, Attribute attribute) {
		// Sees only additions made in this event; Forge also counts attributes the type already
		// has.
		Map<Attribute, Double> m = additions.get(entityType);
		return m != null && m.containsKey(attribute);
	}

	public List<EntityType<? extends LivingEntity>> getTypes() {
		return Collections.unmodifiableList(types);
	}

	public Map<EntityType<? extends LivingEntity>, Map<Attribute, Double>> getAdditions() {
		return additions;
	}
}
