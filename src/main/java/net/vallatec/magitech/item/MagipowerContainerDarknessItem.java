package net.vallatec.magitech.item;

/**
 * Container holding the "darkness" magipower (ContainerToMagipowerProcedure).
 */
public class MagipowerContainerDarknessItem extends MagipowerContainerItem {
	/**
	 * Same item properties and use logic as the empty container.
	 */
	public MagipowerContainerDarknessItem() {
		super();
	}
}
