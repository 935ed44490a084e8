// Stand-in for Minecraft's NodeEvaluator: what a mob's paths may go through (doors).
package net.minecraft.world.level.pathfinder;

public class NodeEvaluator {
	/**
	 * Minecraft starts canPassDoors false.
	 */
	private boolean canOpenDoors, canPassDoors = true;

	public void m_77355_(boolean v) { canOpenDoors = v; }
	public boolean m_77357_() { return canOpenDoors; }
	public void m_77351_(boolean v) { canPassDoors = v; }
	public boolean m_77360_() { return canPassDoors; }
}
