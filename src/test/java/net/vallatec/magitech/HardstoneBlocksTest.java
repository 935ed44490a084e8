/*
 * Checks hardstone blocks placed and broken through Console commands. Placed charged hardstone
 * reports light 15 while plain hardstone reports 0, and breaking by hand drops only blocks that do
 * not need a pickaxe.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Console;

class HardstoneBlocksTest {
	@Test
	void placedChargedHardstoneGlowsAtFifteenAndPlainHardstoneDoesNot() throws Exception {
		Console console = new Console();
		console.run("give magitech:charged_hardstone");
		console.run("give magitech:hardstone");
		console.player.m_150109_().f_35977_ = 1;
		// useon clicks the block at y 63, so each block is placed at y 64.
		console.run("useon 3 63 3");
		console.player.m_150109_().f_35977_ = 2;
		console.run("useon 6 63 6");
		assertEquals("magitech:charged_hardstone", ForgeRegistries.BLOCKS.getKey(console.level.m_8055_(new BlockPos(3, 64, 3)).m_60734_()).toString());
		assertEquals(15, console.level.m_8055_(new BlockPos(3, 64, 3)).m_60791_());
		assertEquals(0, console.level.m_8055_(new BlockPos(6, 64, 6)).m_60791_());
	}

	@Test
	void minedBlocksDropThemselvesAndThoseNeedingAPickaxeOnlyToOne() throws Exception {
		Console console = new Console();
		console.run("setblock 2 64 2 magitech:hardstone");
		console.run("break 2 64 2");
		console.run("setblock 3 64 2 magitech:hardstone_button");
		console.run("break 3 64 2");
		console.run("give minecraft:iron_pickaxe");
		console.run("select 1");
		console.run("setblock 4 64 2 magitech:hardstone_slab");
		console.run("break 4 64 2");
		// Hand-broken hardstone drops nothing, while the button and the pickaxe-broken slab each
		// drop one. skip(1) drops the player line, and each remaining line is cut after its " 2.5
		// " field, leaving count and id.
		assertEquals(List.of("1 magitech:hardstone_button", "1 magitech:hardstone_slab"), console.run("entities").stream().skip(1).map(line -> line.substring(line.indexOf(" 2.5 ") + 5)).toList());
	}
}
