// Stand-in for Minecraft's PoseStack: a plain stack of translations and scales (rotations are ignored).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
	public static final class Pose {
		public float x, y, z, sx = 1, sy = 1, sz = 1;

		Pose copy() {
			Pose p = new Pose();
			p.x = x; p.y = y; p.z = z; p.sx = sx; p.sy = sy; p.sz = sz;
			return p;
		}
	}

	private final Deque<Pose> stack = new ArrayDeque<>();

	public PoseStack() {
		stack.push(new Pose());
	}

	public Pose m_85850_() {
		return stack.peek();
	}

	public void m_85836_() {
		stack.push(stack.peek().copy());
	}

	public void m_85849_() {
		// With one pose left, popping does nothing here; the game's PoseStack removes it
		// regardless.
		if (stack.size() > 1)
			stack.pop();
	}

	public void m_85837_(double x, double y, double z) {
		Pose p = stack.peek();
		p.x += (float) x * p.sx; p.y += (float) y * p.sy; p.z += (float) z * p.sz;
	}

	public void m_85841_(float x, float y, float z) {
		Pose p = stack.peek();
		p.sx *= x; p.sy *= y; p.sz *= z;
	}
}
