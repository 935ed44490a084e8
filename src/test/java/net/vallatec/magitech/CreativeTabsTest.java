/*
 * Checks creative tab contents recorded in ModLoader.TAB_CONTENTS: five mod tabs hold at least 8
 * entries each, the Magicaster tab lists components followed by prebuilt Magicasters, and the
 * debugger appears in the f_256837_ tab. It also checks that rebuilding those tabs with the
 * event's flag set to false adds nothing.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.vallatec.magitech.init.MagitechModItems;
import org.junit.jupiter.api.Test;
import standin.Console;

class CreativeTabsTest {
	private static ResourceKey<CreativeModeTab> tab(String id) {
		// Builds the key that ModLoader.TAB_CONTENTS is indexed by.
		return ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation(id));
	}

	@Test
	void modTabsHoldTheirItemsThePrebuiltMagicastersAndTheDebugger() throws Exception {
		new Console();
		for (String id : List.of("magitech_blocks", "magitech_items", "magitech_spawn_eggs", "magiswords", "magipower_containers"))
			assertTrue(ModLoader.TAB_CONTENTS.get(tab("magitech:" + id)).size() >= 8, id);
		List<ItemStack> magicasters = ModLoader.TAB_CONTENTS.get(tab("magitech:magicasters"));
		// 20 listed components and Magicaster, then 10 prebuilt Magicasters
		assertEquals(30, magicasters.size());
		// The prebuilt Magicaster is found by display name; orElseThrow fails the test if it is
		// absent.
		ItemStack regen = magicasters.stream().filter(s -> s.m_41786_().getString().equals("AOE Greater Regeneration Magicaster")).findFirst().orElseThrow();
		assertTrue(regen.m_150930_(MagitechModItems.MAGICASTER.get()));
		assertTrue(regen.m_41783_().m_128441_("Inventory"));
		assertTrue(ModLoader.TAB_CONTENTS.get(CreativeModeTabs.f_256837_).stream().anyMatch(s -> s.m_150930_(MagitechModItems.MAGIDEBUGGER.get())));
	}

	@Test
	void withoutPermissionsNoPrebuiltMagicastersNorDebugger() throws Exception {
		new Console();
		for (ResourceKey<CreativeModeTab> key : List.of(tab("magitech:magicasters"), CreativeModeTabs.f_256837_)) {
			// A fresh event posted with false as its second argument must end up with no entries
			// for either key.
			BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(key, false);
			FMLJavaModLoadingContext.get().getModEventBus().post(event);
			assertTrue(event.getEntries().isEmpty(), key.toString());
		}
	}
}
