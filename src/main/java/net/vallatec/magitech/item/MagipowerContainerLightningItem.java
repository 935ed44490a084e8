package net.vallatec.magitech.item;

/**
 * Container holding the "lightning" magipower (ContainerToMagipowerProcedure).
 */
public class MagipowerContainerLightningItem extends MagipowerContainerItem {
	/**
	 * Same item properties and use logic as the empty container.
	 */
	public MagipowerContainerLightningItem() {
		super();
	}
}
