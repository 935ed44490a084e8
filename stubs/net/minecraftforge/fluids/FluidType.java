// Stand-in for Forge's FluidType: the kind of fluid an entity's eyes are in (none, water or lava).
package net.minecraftforge.fluids;

public class FluidType {
	public static final FluidType EMPTY = new FluidType("empty");
	public static final FluidType WATER = new FluidType("water");
	public static final FluidType LAVA = new FluidType("lava");
	private final String name;

	private FluidType(String name) { this.name = name; }

	public boolean isAir() { return this == EMPTY; }
	@Override
	public String toString() { return name; }
}
