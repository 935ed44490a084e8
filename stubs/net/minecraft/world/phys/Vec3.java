// Stand-in for Minecraft's Vec3: an immutable double vector.
package net.minecraft.world.phys;

import net.minecraft.core.Vec3i;

public class Vec3 {
	public static final Vec3 f_82478_ = new Vec3(0, 0, 0);
	public final double f_82479_, f_82480_, f_82481_;
	public final double x, y, z;

	public Vec3(double x, double y, double z) {
		this.f_82479_ = this.x = x;
		this.f_82480_ = this.y = y;
		this.f_82481_ = this.z = z;
	}

	public static Vec3 m_82539_(Vec3i p) { return new Vec3(p.m_123341_() + 0.5, p.m_123342_(), p.m_123343_() + 0.5); }

	public double m_7096_() { return x; }

	public double m_7094_() { return z; }

	public Vec3 m_82520_(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }

	public Vec3 m_82549_(Vec3 v) { return m_82520_(v.x, v.y, v.z); }

	public Vec3 m_82490_(double f) { return new Vec3(x * f, y * f, z * f); }

	public double m_82553_() { return Math.sqrt(x * x + y * y + z * z); }

	public Vec3 m_82541_() {
		double l = m_82553_();
		return l < 1.0E-4 ? f_82478_ : new Vec3(x / l, y / l, z / l);
	}

	public Vec3 normalize() { return m_82541_(); }

	public double m_82557_(Vec3 v) {
		double dx = v.x - x, dy = v.y - y, dz = v.z - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double m_82554_(Vec3 v) { return Math.sqrt(m_82557_(v)); }

	@Override
	public boolean equals(Object o) {
		// This uses ==, so 0.0 equals -0.0 and NaN never equals itself; Minecraft's Vec3 compares
		// with Double.compare, where both are the other way round.
		return o instanceof Vec3 v && v.x == x && v.y == y && v.z == z;
	}

	@Override
	public int hashCode() { return Double.hashCode(x) * 961 + Double.hashCode(y) * 31 + Double.hashCode(z); }

	@Override
	public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
