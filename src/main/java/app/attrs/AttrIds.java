/*
 * Holds two fixed attribute id arrays, seven theme ids and two style ids, built once when the
 * class loads.
 */
package app.attrs;

public abstract class AttrIds {
    public static final int[] styleIds;
    public static final int[] themeIds;

    static {
        themeIds = new int[] {16842931, 2130969309, 2130969310, 2130969311, 2130969360, 2130969370, 2130969371};
        styleIds = new int[] {2130969292, 2130969846};
    }
}
