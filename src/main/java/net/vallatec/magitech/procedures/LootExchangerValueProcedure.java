/*
 * Returns LootExchangerValues.GetValue for the item, or 0 when item is null.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.LootExchangerValues;

public class LootExchangerValueProcedure {
   public static double execute(String item) {
      if (item == null) {
         return 0.0;
      } else {
         return LootExchangerValues.GetValue(item);
      }
   }
}
