/*
 * Reports whether LootExchangerValues accepts the item, giving false when item is null.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.LootExchangerValues;

public class LootExchangerIsItemValidProcedure {
   public static boolean execute(String item) {
      if (item == null) {
         return false;
      } else {
         return LootExchangerValues.IsItemValid(item);
      }
   }
}
