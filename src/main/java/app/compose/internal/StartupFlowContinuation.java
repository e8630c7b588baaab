/*
 * Frame for a suspended StartupActivity.runStartupFlow call; invokeSuspend records the resumed
 * value and re-enters runStartupFlow with a null first argument and itself.
 */
package app.compose.internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartupFlowContinuation extends ContinuationImpl {
    public StartupActivity L$0;
    public Object result;
    public int label;
    public final StartupActivity this$0;

    public StartupFlowContinuation(StartupActivity startupActivity, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = startupActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 changes, so label 2 reads as 0x80000002 afterwards.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runStartupFlow(null, this);
    }
}
