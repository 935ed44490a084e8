// Stand-in for Minecraft's PathNavigation: a mob's path settings (no pathfinding is done).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.pathfinder.NodeEvaluator;

public class PathNavigation {
	protected final Mob f_26494_;
	private final NodeEvaluator nodeEvaluator = new NodeEvaluator();

	public PathNavigation(Mob mob) {
		this.f_26494_ = mob;
	}

	public NodeEvaluator m_26575_() { return nodeEvaluator; }
}
