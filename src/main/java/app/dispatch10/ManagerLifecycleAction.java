/*
 * Defers one of three static calls on a stored m manager, chosen by kind, and returns the call's
 * result when invoked.
 */
package app.dispatch10;

import functions.Function0;

public final class ManagerLifecycleAction implements Function0 {
    public final int kind;
    public final com.braze.managers.m manager;

    public ManagerLifecycleAction(com.braze.managers.m manager, int i) {
        this.kind = i;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 calls c and kind 1 calls b; every other value calls a, each with the
                // stored manager.
                return com.braze.managers.m.c(this.manager);
            case 1:
                return com.braze.managers.m.b(this.manager);
            default:
                return com.braze.managers.m.a(this.manager);
        }
    }
}
