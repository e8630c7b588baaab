/*
 * Builds a no-argument callback that sets the shared state holder to false and then runs the
 * wrapped action, returning Unit. Both kind values take the same path.
 */
package app.dialog.compose;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import user.RefreshUserDetailsContinuation;

public final class ClearThenRunAction implements Function0 {
    public final int kind;
    public final RefreshUserDetailsContinuation state;
    public final Function0 action;

    public ClearThenRunAction(RefreshUserDetailsContinuation state, Function0 action, int kind) {
        this.kind = kind;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The flag is cleared before the action runs, so the action already sees it as
                // false.
                this.state.setValue(Boolean.valueOf(false));
                this.action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                this.state.setValue(Boolean.valueOf(false));
                this.action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
