/*
 * Returns the item's tooltip text from LootExchangerValues, or "" when item is null.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.LootExchangerValues;

public class LootExchangerGetToolTipOfItemProcedure {
   public static String execute(String item) {
      if (item == null) {
         return "";
      } else {
         return LootExchangerValues.GetToolTipOfItem(item);
      }
   }
}
