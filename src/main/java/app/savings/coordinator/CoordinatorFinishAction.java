/*
 * Zero-argument callback that finishes the given SavingsCoordinatorActivity and returns Unit.
 */
package app.savings.coordinator;

import app.mvi.BaseActivity;

import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class CoordinatorFinishAction implements Function0 {
    public final int kind;
    public final SavingsCoordinatorActivity activity;

    public CoordinatorFinishAction(SavingsCoordinatorActivity savingsCoordinatorActivity, int i) {
        this.kind = i;
        this.activity = savingsCoordinatorActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        BaseActivity savingsCoordinatorActivity = this.activity;
        // Both branches call finish and return Unit, so kind 0 and any other value have the same
        // effect.
        switch (this.kind) {
            case 0:
                int i = SavingsCoordinatorActivity.initialFlags;
                savingsCoordinatorActivity.finish();
                return unit;
            default:
                savingsCoordinatorActivity.finish();
                return unit;
        }
    }
}
