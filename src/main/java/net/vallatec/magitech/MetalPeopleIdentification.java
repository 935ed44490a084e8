/*
 * Lists the metal people types in two fixed groups, armed and civilian, and answers membership
 * checks plus a cycling order over both groups. GetNextType walks armed types in array order, then
 * civilian ones, then wraps back to the first armed type.
 */
package net.vallatec.magitech;

public class MetalPeopleIdentification {
    static String[] armedTypes = {"adventurer", "knight", "debt_collector", "knight_captain", "earth_keeper"};
    static String[] civilianTypes = {"potion_seller", "loot_exchanger"};

    public static String[] GetArmedTypes() {
        return armedTypes;
    }

    public static String[] GetCivilianTypes() {
        return civilianTypes;
    }

    /**
     * Armed types come first, then civilian, giving seven ids in the order of the two arrays.
     */
    public static String[] GetAllTypes() {
        String[] all = new String[armedTypes.length + civilianTypes.length];
        int index = 0;
        for (int i = 0; i < armedTypes.length; i++) {
            all[index] = armedTypes[i];
            index++;
        }

        for (int i = 0; i < civilianTypes.length; i++) {
            all[index] = civilianTypes[i];
            index++;
        }

        return all;
    }

    public static boolean IsArmedType(String type) {
        for (int i = 0; i < armedTypes.length; i++) {
            if (type.equals(armedTypes[i])) {
                return true;
            }
        }

        return false;
    }

    public static boolean IsCivilianType(String type) {
        for (int i = 0; i < civilianTypes.length; i++) {
            if (type.equals(civilianTypes[i])) {
                return true;
            }
        }

        return false;
    }

    public static boolean IsValidType(String type) {
        return IsArmedType(type) || IsCivilianType(type);
    }

    /**
     * Example: "earth_keeper", the last armed type, yields "potion_seller"; "loot_exchanger", the
     * last civilian type, yields "adventurer". An id in neither group comes back unchanged.
     */
    public static String GetNextType(String current) {
        for (int i = 0; i < armedTypes.length; i++) {
            if (current.equals(armedTypes[i])) {
                return i + 1 >= armedTypes.length ? civilianTypes[0] : armedTypes[i + 1];
            }
        }

        for (int i = 0; i < civilianTypes.length; i++) {
            if (current.equals(civilianTypes[i])) {
                return i + 1 >= civilianTypes.length ? armedTypes[0] : civilianTypes[i + 1];
            }
        }

        return current;
    }
}
