/*
 * Frame for a suspended resolveAuthState call on StartupActivity's companion; invokeSuspend saves
 * the resumed value and calls that static entry again, passing the owning activity and itself.
 */
package app.compose.internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveAuthStateContinuation extends ContinuationImpl {
    public StartupActivity L$0;
    public Object result;
    public int label;
    public final StartupActivity this$0;

    public ResolveAuthStateContinuation(StartupActivity startupActivity, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = startupActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 1 turns into 0x80000001: only the sign bit is added.
        this.label |= Integer.MIN_VALUE;
        return StartupActivity.Companion.resolveAuthState(this.this$0, this);
    }
}
