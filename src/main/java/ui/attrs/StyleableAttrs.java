/*
 * Holds five constant arrays of attribute resource ids. In each array the ids are in ascending
 * order. When an array is used to obtain a TypedArray, an element's index is the position its
 * value is read from, so inserting an id shifts every later index.
 */
package ui.attrs;

// Styleable attribute id arrays.
public abstract class StyleableAttrs {

    public static final int[] FRAME_ATTRS = {
        16843173,
        16843551,
        16844359,
        2130968628,
        2130969293
    };

    public static final int[] TEXT_ATTRS = {
        2130969160,
        2130969161,
        2130969162,
        2130969163,
        2130969164,
        2130969165,
        2130969166,
        2130969167
    };

    public static final int[] VIEW_ATTRS = {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130969158,
        2130969168,
        2130969169,
        2130969170,
        2130970055
    };

    public static final int[] LAYOUT_ATTRS = {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };

    /**
     * The first id here also appears first in FRAME_ATTRS.
     */
    public static final int[] ICON_ATTRS = {
        16843173,
        16844052
    };
}
