/*
 * Returns LootExchangerValues.AmountFromValue for the item and value, or 0 when item is null.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.LootExchangerValues;

public class LootExchangerAmountFromValueProcedure {
   public static double execute(double value, String item) {
      if (item == null) {
         return 0.0;
      } else {
         return LootExchangerValues.AmountFromValue(item, value);
      }
   }
}
