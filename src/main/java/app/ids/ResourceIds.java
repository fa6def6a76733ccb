/*
 * Holds four index constants, 0 through 3, and a four-entry integer array, all set in the static
 * initializer.
 */
package app.ids;

/**
 * Resource IDs.
 */
public abstract class ResourceIds {
    public static final int ID_ONE;
    public static final int ID_TWO;
    public static final int ID_THREE;
    public static final int ID_FOUR;

    public static final int[] idArray;

    static {
        ID_ONE = 0;
        ID_TWO = 1;
        ID_THREE = 2;
        ID_FOUR = 3;

        // ID_ONE to ID_FOUR equal 0 to 3, so each one indexes one entry of this array.
        idArray = new int[]{2130968757, 2130968758, 2130968759, 2130968760};
    }
}
