/*
 * Frame for a suspended StartupActivity.isPasscodeUpdateNeeded call; invokeSuspend stores the
 * resumed value, flags label and calls isPasscodeUpdateNeeded again with itself as the
 * continuation.
 */
package app.compose.internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PasscodeCheckContinuation extends ContinuationImpl {
    public StartupActivity L$0;
    public Object result;
    public int label;
    public final StartupActivity this$0;

    public PasscodeCheckContinuation(StartupActivity startupActivity, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = startupActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 0 becomes 0x80000000; the low bits are left as they were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isPasscodeUpdateNeeded(this);
    }
}
