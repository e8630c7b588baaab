/*
 * Builds a table from each Lifecycle.Event ordinal to a small case number for switch statements:
 * ON_CREATE maps to 1, ON_RESUME to 2, ON_PAUSE to 3 and ON_DESTROY to 4. Every other event stays
 * at 0.
 */
package app.lifecycle2;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMap {

    // Switch case index for each lifecycle event, indexed by ordinal.
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Each entry sits in its own try block, so an event constant missing at run time only
        // leaves its slot at 0 instead of failing class initialization.
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            mapping[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
