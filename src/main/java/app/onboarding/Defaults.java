/*
 * Holds two I0.d_2 constants that are built once, during static initialization.
 */
package app.onboarding;

public abstract class Defaults {

    public static final I0.d_2 PRIMARY_TIMEOUT;
    public static final I0.d_2 SECONDARY_TIMEOUT;

    static {
        // Each constant is made from a LazyItemContent entry, a fixed int, and false. The two
        // differ only in the entry and the int.
        final I0.d_2 primaryTimeout = new I0.d_2(LazyItemContent.ITEM_CONTENT, 1601522800, false);
        PRIMARY_TIMEOUT = primaryTimeout;
        final I0.d_2 secondaryTimeout = new I0.d_2(LazyItemContent.SPACER_ITEM, -183222805, false);
        SECONDARY_TIMEOUT = secondaryTimeout;
    }

}
