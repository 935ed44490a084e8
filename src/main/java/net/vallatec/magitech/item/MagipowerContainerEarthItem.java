package net.vallatec.magitech.item;

/**
 * Container holding the "earth" magipower (ContainerToMagipowerProcedure).
 */
public class MagipowerContainerEarthItem extends MagipowerContainerItem {
	/**
	 * Same item properties and use logic as the empty container.
	 */
	public MagipowerContainerEarthItem() {
		super();
	}
}
