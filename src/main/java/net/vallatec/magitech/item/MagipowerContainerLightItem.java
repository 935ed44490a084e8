package net.vallatec.magitech.item;

/**
 * Container holding the "light" magipower (ContainerToMagipowerProcedure).
 */
public class MagipowerContainerLightItem extends MagipowerContainerItem {
	/**
	 * Same item properties and use logic as the empty container.
	 */
	public MagipowerContainerLightItem() {
		super();
	}
}
