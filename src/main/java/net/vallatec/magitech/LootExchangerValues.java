/*
 * Fixed table mapping item registry names to an emerald value. Each static lookup scans the table
 * linearly and returns data from the first matching entry, or -1 when the name is absent.
 * GetToolTipOfItem combines GetValue and IsItemValid to build one formatted tooltip line.
 */
package net.vallatec.magitech;

public class LootExchangerValues {

	// Exchangeable item definitions
	static final ExchangeableItem[] itemValues = {
		new ExchangeableItem("minecraft:rotten_flesh", 1d/16d),
		new ExchangeableItem("minecraft:bone", 1d/16d),
		new ExchangeableItem("minecraft:string", 1d/16d),
		new ExchangeableItem("minecraft:gunpowder", 1d/16d),
		new ExchangeableItem("minecraft:spider_eye", 1d/16d),
		new ExchangeableItem("minecraft:ender_pearl", 1d/16d),
		new ExchangeableItem("minecraft:prismarine_shard", 1d/16d),
		new ExchangeableItem("minecraft:slime_ball", 1d/16d),
		new ExchangeableItem("minecraft:phantom_membrane", 1d/16d),

		new ExchangeableItem("minecraft:nautilus_shell", 1d/8d),
		new ExchangeableItem("minecraft:name_tag", 1d/8d),

		new ExchangeableItem("minecraft:experience_bottle", 1d/4d),
		new ExchangeableItem("minecraft:blaze_rod", 1d/4d),
		new ExchangeableItem("minecraft:ghast_tear", 1d/4d),

		new ExchangeableItem("minecraft:iron_horse_armor", 1d),
		new ExchangeableItem("minecraft:golden_horse_armor", 1d),
		new ExchangeableItem("minecraft:diamond_horse_armor", 1d),

		new ExchangeableItem("magitech:saturated_rotten_flesh", 2d),
		new ExchangeableItem("minecraft:player_head", 2d),
		new ExchangeableItem("minecraft:zombie_head", 2d),
		new ExchangeableItem("minecraft:creeper_head", 2d),
		new ExchangeableItem("minecraft:heart_of_the_sea", 2d),
		new ExchangeableItem("minecraft:sculk_catalyst", 2d),

		new ExchangeableItem("magitech:pure_sunlight_energy", 4d),
		new ExchangeableItem("minecraft:diamond", 4d),
		new ExchangeableItem("minecraft:totem_of_undying", 4d),
		new ExchangeableItem("minecraft:dragon_breath", 4d),
		new ExchangeableItem("minecraft:echo_shard", 4d),

		new ExchangeableItem("minecraft:enchanted_golden_apple", 6d),
		new ExchangeableItem("minecraft:elytra", 6d),
		new ExchangeableItem("minecraft:dragon_head", 6d),
		new ExchangeableItem("minecraft:ancient_debris", 6d),

		new ExchangeableItem("magitech:sunlight_magirune", 8d),

		new ExchangeableItem("minecraft:nether_star", 16d),
	};
	
	// Is item valid?
	public static boolean IsItemValid(String item) {

		// Exact, case-sensitive match against each id in table order.
		for(int i = 0; i < itemValues.length; i++) {
			if(itemValues[i].GetItemId().equals(item)) return true;
		}

		return false;
	}

	// Emeralds worth of item
	public static int EmeraldsToGive(String item) {

		for(int i = 0; i < itemValues.length; i++) {
			if(itemValues[i].GetItemId().equals(item))
				return itemValues[i].EmeraldsToGive();
		}

		// -1 marks an unknown item, so a caller must check for it before treating the result as a
		// count.
		return -1;
	}

	// Number of items output
	public static int AmountFromValue(String item, double val) {

		for(int i = 0; i < itemValues.length; i++) {
			if(itemValues[i].GetItemId().equals(item))
				return itemValues[i].AmountFromValue(val);
		}

		return -1;
	}
	
	// Get item value
	public static double GetValue(String item) {

		for(int i = 0; i < itemValues.length; i++) {
			if(itemValues[i].GetItemId().equals(item))
				return itemValues[i].GetValue();
		}

		return -1d;
	}

	public static String GetToolTipOfItem(String item) {
		// Rounds to five decimal places before printing; for example 1/16 prints as 0.0625 and 2d
		// prints as 2.0.
		String v = String.valueOf(Math.round(LootExchangerValues.GetValue(item)*100000d) / 100000d);
		// Trailing zeros and then a bare trailing dot are stripped only when the text contains a
		// dot, so 2.0 becomes 2 and 0.0625 is unchanged.
		v = v.indexOf(".")<0?v:v.replaceAll("0*$", "").replaceAll("\\.$", "");
		// An unknown item gets -1 from GetValue, but IsItemValid is false for it, so the tooltip
		// shows NONE instead of the number.
		return "§a§lValue: " + (LootExchangerValues.IsItemValid(item)?("§e" + v + " Emeralds"):"§cNONE");
	}

	// Exchangeable item class
	public static class ExchangeableItem {

		String itemId;
		double value;

		public ExchangeableItem(String itemId, double value) {
			this.itemId = itemId;
			this.value = value;
		}

		public String GetItemId() {
			return itemId;
		}

		public double GetValue() {
			return value;
		}

		public int EmeraldsToGive() {
			// Values are floored to whole emeralds, so the 1/16 and 1/4 tiers give 0 and 6d gives
			// 6.
			return (int) Math.floor(value);
		}

		public int AmountFromValue(double val) {
			// Floors how many of this item a given value covers; for bone at 1/16, a val of 1
			// gives 16 and a val of 0.1 gives 1, since 0.1/0.0625 is 1.6.
			return (int) Math.floor(val/value);
		}
	}
}
