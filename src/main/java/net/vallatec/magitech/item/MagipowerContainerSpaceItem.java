package net.vallatec.magitech.item;

/**
 * Container holding the "space" magipower (ContainerToMagipowerProcedure).
 */
public class MagipowerContainerSpaceItem extends MagipowerContainerItem {
	/**
	 * Same item properties and use logic as the empty container.
	 */
	public MagipowerContainerSpaceItem() {
		super();
	}
}
