package net.vallatec.magitech.procedures;

/**
 * Maps the type ids that UpdateMetalPersonTypeProcedure handles to title-case display names; the
 * match is exact and case-sensitive, so null, "Knight" or any unlisted id gives an empty string.
 */
public class TypeToDisplayNameProcedure {
	public static String execute(String type) {
		if (type == null)
			return "";
		if (type.equals("adventurer"))
			return "Adventurer";
		if (type.equals("knight"))
			return "Knight";
		if (type.equals("debt_collector"))
			return "Debt Collector";
		if (type.equals("potion_seller"))
			return "Potion Seller";
		if (type.equals("loot_exchanger"))
			return "Loot Exchanger";
		if (type.equals("knight_captain"))
			return "Knight Captain";
		if (type.equals("earth_keeper"))
			return "Earth-Keeper";
		return "";
	}
}
