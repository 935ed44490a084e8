// Stand-in for Forge's CapabilityDispatcher: the providers attached to one object; asks each in turn and saves the serializable ones (compound tags) under their keys.
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraft.resources.ResourceLocation;

public class CapabilityDispatcher implements ICapabilitySerializable<CompoundTag> {
	private final Map<String, ICapabilityProvider> providers = new LinkedHashMap<>();

	public CapabilityDispatcher(Map<ResourceLocation, ICapabilityProvider> list, ICapabilityProvider parent) {
		if (parent != null)
			providers.put("Parent", parent);
		list.forEach((k, v) -> providers.put(k.toString(), v));
	}

	// Posts AttachCapabilitiesEvent for obj and returns its providers (parent first, e.g. an item's initCapabilities provider).
	public static <T> CapabilityDispatcher gather(Class<T> type, T obj, ICapabilityProvider parent) {
		AttachCapabilitiesEvent<T> event = new AttachCapabilitiesEvent<>(type, obj);
		MinecraftForge.EVENT_BUS.post(event);
		// Made even with no providers at all, where Forge's gathering gives null.
		return new CapabilityDispatcher(event.getCapabilities(), parent);
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		for (ICapabilityProvider p : providers.values()) {
			LazyOptional<T> r = p.getCapability(cap, side);
			if (r != null && r.isPresent())
				return r;
		}
		return LazyOptional.empty();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public CompoundTag serializeNBT() {
		CompoundTag nbt = new CompoundTag();
		providers.forEach((k, p) -> {
			if (p instanceof INBTSerializable s)
				nbt.m_128365_(k, s.serializeNBT());
		});
		return nbt;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void deserializeNBT(CompoundTag nbt) {
		providers.forEach((k, p) -> {
			// Reads each entry as a compound (empty if another tag type was saved); Forge passes
			// the saved tag unchanged.
			if (p instanceof INBTSerializable s && nbt.m_128441_(k))
				s.deserializeNBT(nbt.m_128469_(k));
		});
	}
}
