/*
 * Returns a fixed hint whose four embedded newlines break it into five display lines.
 */
package net.vallatec.magitech.procedures;

public class GetDebtPayingHintProcedure {
	public static String execute() {
		return "If you have any debts being \nshown on this menu, please \npay in Emeralds by putting them \nin the slot and pressing the \"Pay\" button.";
	}
}
