/*
 * Stores two long values and on invoke() passes them, startTime first, to Braze.W for selector 0
 * or to c_2.a otherwise.
 */
package app.braze.calls;

import com.braze.Braze;

import functions.Function0;

public final class BrazeTimeRangeCall implements Function0 {
    public final int selector;
    public final long startTime;
    /**
     * No ordering between startTime and endTime is checked here; both values pass through
     * unchanged.
     */
    public final long endTime;

    public BrazeTimeRangeCall(final long startTime, final long endTime, final int selector) {
        this.selector = selector;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return Braze.W(startTime, endTime);
        }
        return com.braze.triggers.managers.c_2.a(startTime, endTime);
    }
}
