/*
 * Maps magicaster component item ids to a display id, a type and an mt cost, all filled once by
 * the static block. GetComponentsInMagicaster reads five slots of a magicaster stack's
 * item-handler capability and turns the tagged items into display ids. The cost and name methods
 * then map those display ids back to types and costs by scanning the registry's values.
 * IsCompleteMagicaster is true when GenMagicasterName finds a component of each type.
 */
package net.vallatec.magitech;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import net.vallatec.magitech.init.MagitechModItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

public class MagicasterComponentIDRegistry {

	public enum MagicasterComponentType
	{
		Casting,
		Tiering,
		Element
	}
	
	/**
	 * Registry record whose id is the display text used in names and in the by-ID lookups, not the
	 * item id used as the map key.
	 */
	static class MagicasterComponentEntry {
		private String id;
		private MagicasterComponentType type;
		private double mtCost;

		public MagicasterComponentEntry(String id, MagicasterComponentType type, double mtCost) {
			this.id = id;
			this.type = type;
			this.mtCost = mtCost;
		}

		public MagicasterComponentEntry(String id, MagicasterComponentType type) {
			this.id = id;
			this.type = type;
			// All element entries in the static block use this constructor, so each of them costs
			// 5 mt.
			this.mtCost = 5; // Default cost of 5 mt
		}
	}

	/**
	 * Keyed by full item registry name such as magitech:magicaster_component_flame; entries are
	 * found either by that key or by a linear scan on display id.
	 */
	private static HashMap<String, MagicasterComponentEntry> componentEntries = new HashMap<String, MagicasterComponentEntry>();

	static {
		// Casting components
		RegisterComponent("magitech:magicaster_component_self_inflicted", new MagicasterComponentEntry("Self-Inflicted", MagicasterComponentType.Casting, 10));
		RegisterComponent("magitech:magicaster_component_aoe", new MagicasterComponentEntry("AOE", MagicasterComponentType.Casting, 35));
		RegisterComponent("magitech:magicaster_component_projectile", new MagicasterComponentEntry("Projectile", MagicasterComponentType.Casting, 15));
		RegisterComponent("magitech:magicaster_component_wall", new MagicasterComponentEntry("Wall", MagicasterComponentType.Casting, 25));
		RegisterComponent("magitech:magicaster_component_pulse", new MagicasterComponentEntry("Pulse", MagicasterComponentType.Casting, 50));

		// Tiering components
		RegisterComponent("magitech:magicaster_component_lesser", new MagicasterComponentEntry("Lesser", MagicasterComponentType.Tiering, 5));
		RegisterComponent("magitech:magicaster_component_fast", new MagicasterComponentEntry("Fast", MagicasterComponentType.Tiering, 25));
		RegisterComponent("magitech:magicaster_component_average", new MagicasterComponentEntry("Average", MagicasterComponentType.Tiering, 20));
		RegisterComponent("magitech:magicaster_component_greater", new MagicasterComponentEntry("Greater", MagicasterComponentType.Tiering, 50));

		// Element components
		RegisterComponent("magitech:magicaster_component_mt_shock", new MagicasterComponentEntry("MT Shock", MagicasterComponentType.Element));
		RegisterComponent("magitech:magicaster_component_anti_magi", new MagicasterComponentEntry("Anti-Magi", MagicasterComponentType.Element));
		RegisterComponent("magitech:magicaster_component_flame", new MagicasterComponentEntry("Flame", MagicasterComponentType.Element));
		RegisterComponent("magitech:magicaster_component_frost", new MagicasterComponentEntry("Frost", MagicasterComponentType.Element));
		RegisterComponent("magitech:magicaster_component_explosion", new MagicasterComponentEntry("Explosion", MagicasterComponentType.Element));
		RegisterComponent("magitech:magicaster_component_mt_overload", new MagicasterComponentEntry("MT Overload", MagicasterComponentType.Element));

		// More element components
		RegisterComponent("magitech:magicaster_component_regeneration", new MagicasterComponentEntry("Regeneration", MagicasterComponentType.Element));
		RegisterComponent("magitech:magicaster_component_poison", new MagicasterComponentEntry("Poison", MagicasterComponentType.Element));
		RegisterComponent("magitech:magicaster_component_wind", new MagicasterComponentEntry("Wind", MagicasterComponentType.Element));
	}

	// Register component
	public static void RegisterComponent(String itemId, MagicasterComponentEntry entryData) {
		if(entryData == null) return;
		// Null entries are ignored and the first registration of a key wins; later calls with the
		// same key are dropped without notice.
		if(componentEntries.containsKey(itemId)) return;
		componentEntries.put(itemId, entryData);
	}

	// Get component ID
	public static String GetComponentID(String itemId) {
		// An unknown item id gives an empty string here, a null type below and a cost of -1.
		if(!componentEntries.containsKey(itemId)) return "";
		return componentEntries.get(itemId).id;
	}

	// Get component type
	public static MagicasterComponentType GetComponentType(String itemId) {
		if(!componentEntries.containsKey(itemId)) return null;
		return componentEntries.get(itemId).type;
	}

	// Get mt cost of component
	public static double GetComponentMtCost(String itemId) {
		if(!componentEntries.containsKey(itemId)) return -1;
		return componentEntries.get(itemId).mtCost;
	}

	// Component type to string
	public static String ComponentTypeToString(MagicasterComponentType type) {
		return type.name();
	}

	// Get components in magicaster
	public static String[] GetComponentsInMagicaster(ItemStack itemstack) {
		// Gives null, not an empty array, for a stack that is not the magicaster item.
		if(itemstack.m_41720_() != MagitechModItems.MAGICASTER.get()) return null;

		List<String> components = new ArrayList<String>();

		// Slots 0 to 4 are read; when the stack has no item-handler capability, every slot yields
		// ItemStack.f_41583_.
		for(int i = 0; i < 5; i++) {
			ItemStack invItem = (new Object() {
				public ItemStack getItemStack(int sltid, ItemStack stack) {
					AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.f_41583_);
					stack.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						retval.set(capability.getStackInSlot(sltid).m_41777_());
					});
					return retval.get();
				}
			}.getItemStack(i, itemstack)).m_41777_();
			// Only stacks in the magicaster_components tag count; a tagged item absent from the
			// registry adds an empty-string id, whose later type lookup returns null.
			if(invItem.m_204117_(ItemTags.create(new ResourceLocation("magitech:magicaster_components")))) {
				components.add(GetComponentID(ForgeRegistries.ITEMS.getKey(invItem.m_41720_()).toString()));
			}
		}

		String[] arr = new String[components.size()];
		for(int i = 0; i < components.size(); i++)
			arr[i] = components.get(i);
		return arr;
	}

	// Get the component type by id
	public static MagicasterComponentType GetComponentTypeByID(String id) {
		if(id == null) return null;

		// Linear scan over values by display id; if two entries shared a display id, HashMap
		// iteration order would decide which one is found.
		Iterator<MagicasterComponentEntry> itr = componentEntries.values().iterator();
		MagicasterComponentEntry entry = null;
		while(itr.hasNext()) {
			entry = itr.next();
			if(entry.id.equals(id)) return entry.type;
		}
		return null;
	}

	// Get mt cost by id
	public static double GetMtCostByID(String id) {
		if(id == null) return -1;

		Iterator<MagicasterComponentEntry> itr = componentEntries.values().iterator();
		MagicasterComponentEntry entry = null;
		while(itr.hasNext()) {
			entry = itr.next();
			if(entry.id.equals(id)) return entry.mtCost;
		}
		return -1;
	}

	// Get magicaster mt cost
	public static double GetMagicasterMtCost(ItemStack itemstack) {
		if(itemstack.m_41720_() != MagitechModItems.MAGICASTER.get()) return -1;

		String[] components = GetComponentsInMagicaster(itemstack);
		if(components == null) return -1;

		// Each variable keeps the last component of its type seen so far.
		String casting = "", tiering = "", element = "";
		double mtCost = 0;

		for(int i = 0; i < components.length; i++) {
			MagicasterComponentType t = GetComponentTypeByID(components[i]);
			// A component with no registered type makes the whole cost -1.
			if(t == null) return -1;

			switch(t)
			{
				case Casting:
					casting = components[i];
					break;
				case Tiering:
					tiering = components[i];
					break;
				case Element:
					element = components[i];
					break;
			}

			// Costs are added only once all three types have appeared; for Projectile, Lesser and
			// Flame that is 15 + 5 + 5 = 25.
			if(casting != "" && tiering != "" && element != "")
				mtCost += GetMtCostByID(casting) + GetMtCostByID(tiering) + GetMtCostByID(element);
		}

		// A magicaster whose components are all registered but that lacks one of the types returns
		// 0, not -1.
		return mtCost;
	}

	// Generate magicaster name by combination of components
	public static String GenMagicasterName(ItemStack itemstack) {
		if(itemstack.m_41720_() != MagitechModItems.MAGICASTER.get()) return null;

		String[] components = GetComponentsInMagicaster(itemstack);
		if(components == null) return null;

		String casting = "", tiering = "", element = "";

		for(int i = 0; i < components.length; i++) {
			MagicasterComponentType t = GetComponentTypeByID(components[i]);
			if(t == null) return null;

			switch(t)
			{
				case Casting:
					casting = components[i];
					break;
				case Tiering:
					tiering = components[i];
					break;
				case Element:
					element = components[i];
					break;
			}

			// Returns as soon as all three types are present, ordered casting, tiering, element
			// whatever the slot order, e.g. Projectile Lesser Flame Magicaster.
			if(casting != "" && tiering != "" && element != "")
				return casting + " " + tiering + " " + element + " Magicaster";
		}

		// Null when some type never appears.
		return null;
	}

	// Is complete magicaster?
	public static boolean IsCompleteMagicaster(ItemStack itemstack) {
		return GenMagicasterName(itemstack) != null;
	}
	
	// Is magicaster empty?
	public static boolean IsMagicasterEmpty(ItemStack itemstack) {
		// True when none of the five slots holds a tagged component.
		return GetComponentsInMagicaster(itemstack).length <= 0;
	}
}
