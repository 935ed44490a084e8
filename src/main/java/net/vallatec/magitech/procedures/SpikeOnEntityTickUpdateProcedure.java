package net.vallatec.magitech.procedures;

import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * Tick of a ground spike (earth and plant spike): one block a tick along the flat direction to the
 * stored destination, at the stored destination height, for "range" blocks. The spike is
 * discarded when its owner (stored "ownerUUID") is gone, its range is used up or the next block
 * is solid. After each step the spike's particles are shown at the new position, and every living
 * entity around it that is not a spike of the same kind (an instance of the ticking spike's
 * class), not on the owner's team and not still invulnerable from a recent hit (more than 10
 * ticks left) takes player-attack damage (as the plant shot deals) from the spike and its owner,
 * followed by the on-hit action.
 */
public class SpikeOnEntityTickUpdateProcedure {
	/** Shows a spike's particles for a step that ended at (x, y, z). */
	public interface StepParticles {
		void show(ServerLevel level, double x, double y, double z);
	}

	public static void execute(ServerLevel _level, Entity entity, StepParticles particles, float damage, Consumer<LivingEntity> onHit) {
		Entity owner = null;
		try {
			// A missing or unparsable ownerUUID is caught and treated as no owner, which discards
			// the spike below.
			owner = _level.m_8791_(UUID.fromString(entity.getPersistentData().m_128461_("ownerUUID")));
		} catch (Exception e) {
			owner = null;
		}
		double range = entity.getPersistentData().m_128459_("range");
		// range is the number of steps left; a value of zero or below ends the spike before it
		// moves.
		if (owner == null || range <= 0) {
			entity.m_146870_();
			return;
		}
		// No gravity and zero motion, so the only movement is the position set below.
		entity.m_20242_(true);
		entity.m_20256_(new Vec3(0, 0, 0));
		// One block along the flat direction to the destination; the height stays the rounded
		// spawn height.
		Vec3 step = new Vec3(entity.getPersistentData().m_128459_("destinationX") - entity.m_20185_(), 0, entity.getPersistentData().m_128459_("destinationZ") - entity.m_20189_());
		// The step is normalised only when longer than one block. A shorter remainder is taken
		// whole, e.g. (0.4, 0.3) gives a 0.5-block step onto the destination. After that the step
		// is zero and the spike stays put until its range runs out.
		if (step.m_82553_() > 1)
			step = step.m_82541_();
		double nx = entity.m_20185_() + step.f_82479_;
		double ny = entity.getPersistentData().m_128459_("destinationY");
		double nz = entity.m_20189_() + step.f_82481_;
		// The block at the next position is checked before moving; a solid one ends the spike with
		// no damage this tick.
		if (_level.m_8055_(BlockPos.m_274561_(nx, ny, nz)).m_60815_()) {
			entity.m_146870_();
			return;
		}
		entity.m_6021_(nx, ny, nz);
		entity.getPersistentData().m_128347_("range", range - 1);
		particles.show(_level, nx, ny, nz);
		// The search box is the spike's box grown by 0.5 on each side, with the spike itself
		// excluded.
		for (Entity entityiterator : _level.m_6443_(Entity.class, entity.m_20191_().m_82400_(0.5), e -> e != entity)) {
			if (entityiterator instanceof LivingEntity living && !entity.getClass().isInstance(entityiterator) && !IsSameTeamProcedure.execute(_level, entityiterator, owner) && entityiterator.f_19802_ <= 10) {
				entityiterator.m_6469_(new DamageSource(_level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_), entity, owner), damage);
				onHit.accept(living);
			}
		}
	}
}
