package net.vallatec.magitech.item;

/**
 * Container holding the "wind" magipower (ContainerToMagipowerProcedure).
 */
public class MagipowerContainerWindItem extends MagipowerContainerItem {
	/**
	 * Same item properties and use logic as the empty container.
	 */
	public MagipowerContainerWindItem() {
		super();
	}
}
