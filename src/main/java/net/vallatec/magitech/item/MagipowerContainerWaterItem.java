package net.vallatec.magitech.item;

/**
 * Container holding the "water" magipower (ContainerToMagipowerProcedure).
 */
public class MagipowerContainerWaterItem extends MagipowerContainerItem {
	/**
	 * Same item properties and use logic as the empty container.
	 */
	public MagipowerContainerWaterItem() {
		super();
	}
}
