// Stand-in for Minecraft's LightningBolt: on its first tick it strikes (thunderHit) the entities within 3 blocks, then goes away.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class LightningBolt extends Entity {
	private int life = 2;
	private boolean visualOnly;

	public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
		super(type, level);
	}

	public void m_20874_(boolean visualOnly) { this.visualOnly = visualOnly; }

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (life == 2 && !visualOnly && !m_9236_().m_5776_()) {
			AABB box = new AABB(new Vec3(m_20185_() - 3, m_20186_() - 3, m_20189_() - 3), new Vec3(m_20185_() + 3, m_20186_() + 9, m_20189_() + 3));
			// Only entity hits happen here: no fire, thunder sound or Forge struck-by-lightning
			// event, unlike Minecraft.
			for (Entity e : m_9236_().m_6443_(Entity.class, box, e -> e != this))
				e.m_8038_((net.minecraft.server.level.ServerLevel) m_9236_(), this);
		}
		if (--life < 0) m_146870_();
	}
}
