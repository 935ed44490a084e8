package net.vallatec.magitech.procedures;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class IsThereEarthKeeperNearbyProcedure {
	/**
	 * True when an earth keeper (metal person or possessed metal person) is within 32 blocks on each
	 * axis, the follow range of a metal person.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		final Vec3 _center = new Vec3(x, y, z);
		// The box is a cube from center minus 32 to center plus 32; x 0 gives -32 to 32. Every
		// entity type is listed and then tested.
		List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(32), e -> true);
		for (Entity entityiterator : _entfound) {
			if (IsEarthKeeperProcedure.execute(entityiterator))
				return true;
		}
		// No earth keeper in the box, including an empty box, gives false.
		return false;
	}
}
