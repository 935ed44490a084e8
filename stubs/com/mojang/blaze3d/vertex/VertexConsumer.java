// Stand-in for Minecraft's VertexConsumer: a sink for vertices; nothing is drawn here.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
	VertexConsumer NONE = new VertexConsumer() {};
}
