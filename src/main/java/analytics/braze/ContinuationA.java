/*
 * Saved frame for a suspended OnboardingAnalytics.trackEmail call; on resume it stores the outcome
 * and calls trackEmail again with this frame.
 */
package analytics.braze;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationA extends ContinuationImpl {

    public final OnboardingAnalytics coordinator;
    public int label;
    public Object result;
    public String stateString;
    public OnboardingAnalytics stateB;

    public ContinuationA(OnboardingAnalytics coordinator, ContinuationImpl completion) {
        super(completion);
        this.coordinator = coordinator;
    }

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        // The sign bit marks the frame as resumed, and the low bits keep the step number.
        label |= Integer.MIN_VALUE;
        return coordinator.trackEmail(null, null, null, null, false, this);
    }
}
