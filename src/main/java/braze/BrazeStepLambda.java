/*
 * Deferred call on one StepData chosen by kind. Kinds 0 to 4 call, in order, BrazeActionParser.a,
 * SetEmailSubscriptionStep.b, SetPushNotificationSubscriptionStep.a, StepData.c and StepData.a.
 * Any other kind calls StepData.d.
 */
package braze;

import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.actions.brazeactions.steps.SetEmailSubscriptionStep;
import com.braze.ui.actions.brazeactions.steps.SetPushNotificationSubscriptionStep;
import com.braze.ui.actions.brazeactions.steps.StepData;

import functions.Function0;

public final class BrazeStepLambda implements Function0 {
    public final int kind;
    public final StepData stepData;

    public BrazeStepLambda(int kind, StepData stepData) {
        this.kind = kind;
        this.stepData = stepData;
    }

    @Override
    public final Object invoke() {
        // Kind values above 4, or negative ones, all fall to the default branch.
        switch (kind) {
            case 0:
                return BrazeActionParser.a(stepData);
            case 1:
                return SetEmailSubscriptionStep.b(stepData);
            case 2:
                return SetPushNotificationSubscriptionStep.a(stepData);
            case 3:
                return StepData.c(stepData);
            case 4:
                return StepData.a(stepData);
            default:
                return StepData.d(stepData);
        }
    }
}
