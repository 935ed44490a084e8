// Stand-in for Minecraft's DamageSource: a damage type with the direct and causing entity (and where it came from).
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
	private final Holder<DamageType> type;
	private final Entity causingEntity;
	private final Entity directEntity;
	private final Vec3 damageSourcePosition;

	public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity, Vec3 position) {
		this.type = type;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
		this.damageSourcePosition = position;
	}

	public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
		this(type, directEntity, causingEntity, null);
	}

	public DamageSource(Holder<DamageType> type, Vec3 position) {
		this(type, null, null, position);
	}

	public DamageSource(Holder<DamageType> type, Entity entity) {
		this(type, entity, entity);
	}

	public DamageSource(Holder<DamageType> type) {
		this(type, null, null, null);
	}

	// Not a vanilla method: the stand-in's one place for building a source of a damage type from the level's registry.
	public static DamageSource of(Level level, ResourceKey<DamageType> key, Entity directEntity, Entity causingEntity) {
		return new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(key), directEntity, causingEntity);
	}

	public Entity m_7640_() {
		return directEntity;
	}

	public Entity m_7639_() {
		return causingEntity;
	}

	public Entity getEntity() {
		return m_7639_();
	}

	public Vec3 m_7270_() {
		if (damageSourcePosition != null)
			return damageSourcePosition;
		return directEntity == null ? null : new Vec3(directEntity.m_20185_(), directEntity.m_20186_(), directEntity.m_20189_());
	}

	public String m_19385_() {
		return type.m_203334_().msgId();
	}

	public String getMsgId() {
		return m_19385_();
	}

	public Component m_6157_(LivingEntity victim) {
		return getLocalizedDeathMessage(victim);
	}

	/**
	 * With a killer the key gains ".player" here, and without one it stays plain; Minecraft's uses
	 * the plain key (or ".item" for a named held weapon) when there is a killer, and ".player"
	 * only for the victim's kill credit when no entity is set.
	 */
	public Component getLocalizedDeathMessage(LivingEntity victim) {
		String key = "death.attack." + m_19385_();
		Entity killer = causingEntity != null ? causingEntity : directEntity;
		return killer == null ? Component.m_237110_(key, victim.m_5446_()) : Component.m_237110_(key + ".player", victim.m_5446_(), killer.m_5446_());
	}

	public boolean m_276093_(ResourceKey<DamageType> key) {
		return type instanceof Holder.Reference<DamageType> ref && ref.m_203565_(key);
	}

	public boolean m_269533_(TagKey<DamageType> tag) {
		return type instanceof Holder.Reference<DamageType> ref && ref.m_203656_(tag);
	}

	public DamageType m_269415_() {
		return type.m_203334_();
	}

	public Holder<DamageType> m_269150_() {
		return type;
	}

	@Override
	public String toString() {
		return "DamageSource (" + m_19385_() + ")";
	}
}
