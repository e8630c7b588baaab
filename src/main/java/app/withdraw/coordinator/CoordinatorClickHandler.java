/*
 * Runs one of two click actions for WithdrawCoordinatorActivity, picked by which at construction:
 * 0 finishes the activity at once, while every other value, negatives included, asks the view
 * model to emit CloseRequested instead.
 */
package app.withdraw.coordinator;

import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CoordinatorClickHandler implements Function0 {
    public final int which;
    public final WithdrawCoordinatorActivity activity;

    public CoordinatorClickHandler(WithdrawCoordinatorActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Both branches return Unit, the value Function0 callers receive.
        Unit unit = Unit.INSTANCE;
        WithdrawCoordinatorActivity activity = this.activity;
        switch (this.which) {
            case 0:
                activity.finish();
                return unit;
            default:
                activity.getViewModel().emitNavigation(CloseRequested.INSTANCE);
                return unit;
        }
    }
}
