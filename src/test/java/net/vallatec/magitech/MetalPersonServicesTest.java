/*
 * Tests the Metal Person NPC and its services. A plainly spawned one gets a random type, a
 * coloured name and a lifetime. A typed one, set through SetMetalPersonTypeProcedure and then
 * UpdateMetalPersonTypeProcedure, takes on its type's attributes and opens a debt collector,
 * potion seller or loot exchanger menu on interaction. The helpers find the NPC by its index in
 * the level's entity list, read base attribute values and menu slots, and check advancements.
 * Players with a bounty of 512 are refused by each service and become the NPC's target.
 */
package net.vallatec.magitech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.vallatec.magitech.client.gui.DebtCollectorMenuScreen;
import net.vallatec.magitech.client.gui.LootExchangerGUIScreen;
import net.vallatec.magitech.client.gui.PotionSellerGUIScreen;
import net.vallatec.magitech.entity.MetalPersonEntity;
import net.vallatec.magitech.procedures.SetMetalPersonTypeProcedure;
import net.vallatec.magitech.procedures.UpdateMetalPersonTypeProcedure;
import net.vallatec.magitech.world.inventory.DebtCollectorMenuMenu;
import org.junit.jupiter.api.Test;
import standin.Console;

class MetalPersonServicesTest {
	static MetalPersonEntity npc(Console console, String type) {
		console.run("spawn magitech:metal_person 2 64 0");
		// The new NPC is taken as the last entity in the list, then its type is set and updated
		// with the same string.
		MetalPersonEntity npc = (MetalPersonEntity) console.level.entities().get(console.level.entities().size() - 1);
		SetMetalPersonTypeProcedure.execute(npc, type);
		UpdateMetalPersonTypeProcedure.execute(console.level, npc, type);
		return npc;
	}

	static List<String> interact(Console console, MetalPersonEntity npc) {
		return console.run("interact " + console.level.entities().indexOf(npc));
	}

	static double base(LivingEntity entity, String attribute) {
		// Reads the attribute's base value by registry id; debt and bounty are kept this way as
		// magitech:bounty_buffer and magitech:bounty.
		return entity.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(attribute))).m_22115_();
	}

	static ItemStack slot(Console console, int n) {
		// The slot index counts within the player's open menu, not the inventory.
		return console.player.f_36096_.m_38853_(n).m_7993_();
	}

	static boolean advanced(Console console, String id) {
		return console.player.m_8960_().m_135996_(console.server.m_129889_().m_136041_(new ResourceLocation(id))).m_8193_();
	}

	@Test
	void spawnedMetalPersonGetsATypeItsNameAndTheTypesAttributes() throws Exception {
		Console console = new Console();
		console.run("spawn magitech:metal_person 2 64 0");
		// On a fresh Console the spawned NPC lands at index 1 of the entity list.
		MetalPersonEntity npc = (MetalPersonEntity) console.level.entities().get(1);
		String type = npc.m_20088_().m_135370_(MetalPersonEntity.DATA_type);
		assertTrue(Arrays.asList(MetalPeopleIdentification.GetAllTypes()).contains(type), type);
		// "§a§l" are the green and bold formatting codes, and the name must have text after them.
		assertTrue(npc.m_5446_().getString().startsWith("§a§l") && npc.m_5446_().getString().length() > 4);
		int timeOnEarth = npc.m_20088_().m_135370_(MetalPersonEntity.DATA_timeOnEarth);
		// timeOnEarth is drawn between 24000 and 36000 ticks.
		assertTrue(timeOnEarth >= 24000 && timeOnEarth <= 36000);
		MetalPersonEntity knight = npc(console, "knight");
		// The knight type sets these two attributes to 15 and 4.
		assertEquals(15, knight.m_21133_(Attributes.f_22284_));
		assertEquals(4, knight.m_21133_(Attributes.f_22281_));
	}

	@Test
	void metalPersonShrugsOffWitherButNotAPlayersHit() throws Exception {
		Console console = new Console();
		MetalPersonEntity npc = npc(console, "adventurer");
		npc.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100, 1));
		console.run("tick 60");
		// After 60 ticks of the amplifier-1 effect, health is still 30, while the player's attack
		// below lowers it.
		assertEquals(30, npc.m_21223_());
		console.run("attack " + console.level.entities().indexOf(npc));
		assertTrue(npc.m_21223_() < 30);
	}

	@Test
	void payingTheDebtCollectorSpendsEmeraldsOnTheDebt() throws Exception {
		Console console = new Console();
		MetalPersonEntity npc = npc(console, "debt_collector");
		console.run("/debt set @s 5");
		console.run("tick");
		interact(console, npc);
		assertInstanceOf(DebtCollectorMenuScreen.class, Minecraft.m_91087_().f_91080_);
		assertTrue(console.run("screen").contains("  label: 5"));
		console.run("slot 0 minecraft:emerald 3");
		console.run("click 0");
		// Three emeralds against a debt of 5 leave a buffer of 2 and use up every emerald.
		assertEquals(2, base(console.player, "magitech:bounty_buffer"));
		assertTrue(slot(console, 0).m_41619_());
	}

	@Test
	void debtCollectorTurnsAwayNoDebtAndHighBountyAndTakesDebtBeforeBounty() throws Exception {
		Console console = new Console();
		MetalPersonEntity npc = npc(console, "debt_collector");
		assertTrue(interact(console, npc).get(1).endsWith("> You currently don't have any outstanding debt to pay..."));
		console.run("/bounty set @s 512");
		console.run("tick");
		assertTrue(interact(console, npc).get(1).endsWith("> You can no longer pay your debts, you are too dangerous to be pardoned!"));
		// A 512 bounty gets a refusal, and no debt collector menu is opened.
		assertFalse(console.player.f_36096_ instanceof DebtCollectorMenuMenu);
		console.run("/bounty set @s 1");
		console.run("/debt set @s 2");
		console.run("tick");
		interact(console, npc);
		console.run("slot 0 minecraft:emerald 2");
		console.run("click 0");
		// Two emeralds clear the debt of 2 first, leaving the bounty at 1 and the pay_up
		// advancement not yet granted.
		assertEquals(0, base(console.player, "magitech:bounty_buffer"));
		assertEquals(1, base(console.player, "magitech:bounty"));
		assertFalse(advanced(console, "magitech:pay_up"));
		console.run("slot 0 minecraft:emerald 3");
		console.run("click 0");
		assertEquals(0, base(console.player, "magitech:bounty"));
		// Of three emeralds, one clears the last bounty point, two stay in the slot, and pay_up is
		// granted.
		assertEquals(2, slot(console, 0).m_41613_());
		assertTrue(advanced(console, "magitech:pay_up"));
		// 256 is the GLFW Escape key code, so this closes the screen; the two leftover emeralds
		// end up in the player's inventory.
		Minecraft.m_91087_().f_91080_.m_7933_(256, 0, 0);
		console.run("tick");
		assertTrue(interact(console, npc).get(1).endsWith("> You currently don't have any outstanding debt to pay..."));
		assertTrue(console.run("status").stream().anyMatch(line -> line.endsWith(": 2 minecraft:emerald")));
	}

	@Test
	void potionSellerSellsThePagesPotionForItsPrice() throws Exception {
		Console console = new Console();
		MetalPersonEntity npc = npc(console, "potion_seller");
		interact(console, npc);
		assertInstanceOf(PotionSellerGUIScreen.class, Minecraft.m_91087_().f_91080_);
		console.run("tick");
		// After a tick the NPC's persistent data names its first potion in trade0.
		String trade0 = npc.getPersistentData().m_128461_("trade0");
		int price = PotionSellerPrices.PriceOf(trade0);
		assertEquals(trade0, slot(console, 3).m_41783_().m_128461_("Potion"));
		// Slot 3 shows the potion on offer, and slot 2's count shows its price in emeralds.
		assertEquals(price, slot(console, 2).m_41613_());
		console.run("slot 0 minecraft:emerald 20");
		console.run("tick");
		console.run("take 1");
		// Taking from slot 1 puts the bought potion into inventory slot 1 and takes the price from
		// the 20 emeralds.
		assertEquals(trade0, console.player.m_150109_().m_8020_(1).m_41783_().m_128461_("Potion"));
		assertEquals(20 - price, slot(console, 0).m_41613_());
		assertTrue(advanced(console, "magitech:ah_yes_the_negotiator"));
		// Button 1 steps to the next trade, so slot 3 then shows trade1's potion.
		console.run("click 1");
		console.run("tick");
		assertEquals(npc.getPersistentData().m_128461_("trade1"), slot(console, 3).m_41783_().m_128461_("Potion"));
	}

	@Test
	void potionSellerChargesHalfMoreForABountyAndTurnsAwayHighBounty() throws Exception {
		Console console = new Console();
		MetalPersonEntity npc = npc(console, "potion_seller");
		console.run("/bounty set @s 16");
		interact(console, npc);
		console.run("tick");
		int price = PotionSellerPrices.PriceOf(npc.getPersistentData().m_128461_("trade0"));
		// A bounty of 16 raises the price by half, truncated: a price of 5 becomes 7.
		assertEquals((int) (price * 1.5), slot(console, 2).m_41613_());
		console.run("slot 0 minecraft:emerald " + price);
		console.run("tick");
		assertTrue(slot(console, 1).m_41619_());
		// Paying only the base price leaves the result slot empty and not takeable.
		assertFalse(console.player.f_36096_.m_38853_(1).m_8010_(console.player));
		MetalPersonEntity other = npc(console, "potion_seller");
		console.run("/bounty set @s 512");
		assertTrue(interact(console, other).get(1).endsWith("> Stay away, your too dangerous to trade with!"));
		assertSame(console.player, other.m_5448_());
	}

	@Test
	void lootExchangerTurnsLootIntoEmeralds() throws Exception {
		Console console = new Console();
		interact(console, npc(console, "loot_exchanger"));
		assertInstanceOf(LootExchangerGUIScreen.class, Minecraft.m_91087_().f_91080_);
		console.run("slot 0 minecraft:rotten_flesh 32");
		console.run("click 0");
		assertTrue(slot(console, 0).m_41619_());
		// 32 rotten flesh make 2 emeralds and are used up; 2 diamonds then add 8, making 10.
		assertEquals(2, slot(console, 1).m_41613_());
		console.run("slot 0 minecraft:diamond 2");
		console.run("click 0");
		assertEquals(10, slot(console, 1).m_41613_());
	}

	@Test
	void lootExchangerScreenShowsEachItemsValueInItsTooltip() throws Exception {
		Console console = new Console();
		interact(console, npc(console, "loot_exchanger"));
		console.run("slot 0 minecraft:diamond");
		List<String> screen = console.run("screen");
		// The tooltip line follows its slot line in the dump.
		assertEquals("    tooltip: Value: 4 Emeralds", screen.get(screen.indexOf("  slot 0: 1 minecraft:diamond") + 1));
	}

	@Test
	void lootExchangerFillsEmeraldsOnlyToSixtyFourAndTurnsAwayHighBounty() throws Exception {
		Console console = new Console();
		interact(console, npc(console, "loot_exchanger"));
		console.run("slot 0 minecraft:diamond 3");
		console.run("slot 1 minecraft:emerald 56");
		console.run("click 0");
		// Three diamonds are worth 12, but 56 emeralds have room for only 8 more, so two diamonds
		// are used and one stays.
		assertEquals(64, slot(console, 1).m_41613_());
		assertEquals(1, slot(console, 0).m_41613_());
		MetalPersonEntity other = npc(console, "loot_exchanger");
		console.run("/bounty set @s 512");
		assertTrue(interact(console, other).get(1).endsWith("> Stay away, your too dangerous to interact with!"));
		assertSame(console.player, other.m_5448_());
	}
}
