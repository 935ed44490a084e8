// Stand-in for Minecraft's FluidState: the fluid in a block (none, a source, or flowing).
package net.minecraft.world.level.material;

public class FluidState {
	public static final FluidState EMPTY = new FluidState(false, false);
	private final boolean present, source;

	public FluidState(boolean present, boolean source) {
		this.present = present;
		this.source = source;
	}

	public boolean m_76178_() { return !present; }

	public boolean m_76170_() { return source; }
}
