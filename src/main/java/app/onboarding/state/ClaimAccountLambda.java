/*
 * A two-argument callback bound to a ClaimAccountCoordinatorActivity that forwards a child
 * coordinator's output to the activity's view model as a dispatched action; index picks which
 * output type is expected.
 */
package app.onboarding.state;

import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput;
import com.alleria.navigation.api.state.NoOutput;
import com.alleria.onboarding.claimaccount.impl.coordinator.ClaimAccountCoordinatorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClaimAccountLambda implements Function2 {
    /**
     * 0 handles UpdatePhoneCoordinatorOutput; any other value handles NoOutput.
     */
    public final int index;
    public final ClaimAccountCoordinatorActivity activity;

    public ClaimAccountLambda(ClaimAccountCoordinatorActivity claimAccountCoordinatorActivity, int i) {
        this.index = i;
        this.activity = claimAccountCoordinatorActivity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.index) {
            case 0:
                // p1 must be an UpdatePhoneCoordinatorOutput and p2 a Number, or the casts throw
                // ClassCastException; p2's value is read and dropped.
                UpdatePhoneCoordinatorOutput acceptEvent = (UpdatePhoneCoordinatorOutput) p1;
                ((Number) p2).intValue();
                int i = ClaimAccountCoordinatorActivity.$stable;
                this.activity.getViewModel().dispatch(new HandleUpdatePhoneCoordinatorOutput(acceptEvent));
                return Unit.INSTANCE;

            // The NoOutput value carries nothing used here, so the fixed WalletOnboardingOutput is
            // dispatched instead.
            default:
                NoOutput acceptEvent2 = (NoOutput) p1;
                ((Number) p2).intValue();
                int i2 = ClaimAccountCoordinatorActivity.$stable;
                this.activity.getViewModel().dispatch(WalletOnboardingOutput.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
