/*
 * Deferred call on BrazeActionParser that passes the captured action type and step data. Kind 0
 * calls c, and any other kind calls b. The result is returned as is.
 */
package braze;

import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.actions.brazeactions.steps.StepData;

import functions.Function0;

public final class BrazeActionLambda implements Function0 {
    public final int kind;
    public final BrazeActionParser.ActionType actionType;
    public final StepData stepData;

    public BrazeActionLambda(BrazeActionParser.ActionType actionType, StepData stepData, int kind) {
        this.kind = kind;
        this.actionType = actionType;
        this.stepData = stepData;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return BrazeActionParser.c(actionType, stepData);
            default:
                return BrazeActionParser.b(actionType, stepData);
        }
    }
}
