package net.vallatec.magitech.item;

/**
 * Container holding the "lava" magipower (ContainerToMagipowerProcedure).
 */
public class MagipowerContainerLavaItem extends MagipowerContainerItem {
	/**
	 * Same item properties and use logic as the empty container.
	 */
	public MagipowerContainerLavaItem() {
		super();
	}
}
