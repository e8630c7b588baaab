/*
 * Turns a biometrics prompt outcome into a passcode event. invoke gets the view model from the
 * activity's viewModelDelegate, casts it to PasscodeEntryViewModel, and sends it a
 * HandleBiometricsPromptResult whose success flag follows the variant. It then returns Unit.
 */
package app.passcode2;

import com.alleria.valvirix.impl.coordinator.ValviRixCoordinatorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityCallback implements Function0 {
    public final int variant;
    public final ValviRixCoordinatorActivity activity;

    public ActivityCallback(ValviRixCoordinatorActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    // Variant 0 reports a successful biometrics prompt, any other variant a failed one.
    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        ValviRixCoordinatorActivity activity = this.activity;
        // Example: variants 1, 2 and -1 all send success=false. The view model is fetched on every
        // call, not held by this object.
        if (variant != 0) {
            boolean launchLockActive = ValviRixCoordinatorActivity.launchLockActive;
            ((PasscodeEntryViewModel) activity.viewModelDelegate.getValue()).sendEvent(new HandleBiometricsPromptResult(false));
        } else {
            boolean launchLockActive = ValviRixCoordinatorActivity.launchLockActive;
            ((PasscodeEntryViewModel) activity.viewModelDelegate.getValue()).sendEvent(new HandleBiometricsPromptResult(true));
        }
        return unit;
    }
}
