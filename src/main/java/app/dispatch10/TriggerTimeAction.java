/*
 * Captures a long time and an i_2 manager and, when invoked, passes both to one of two static i_2
 * methods chosen by kind.
 */
package app.dispatch10;

import functions.Function0;

public final class TriggerTimeAction implements Function0 {
    public final int kind;
    public final com.braze.managers.i_2 manager;
    public final long time;

    public TriggerTimeAction(long time, com.braze.managers.i_2 manager, int i) {
        this.kind = i;
        this.time = time;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 calls b and all other kinds call a. In both calls time comes before the
                // manager.
                return com.braze.managers.i_2.b(this.time, this.manager);
            default:
                return com.braze.managers.i_2.a(this.time, this.manager);
        }
    }
}
