/*
 * Frame for a suspended ThemeApplier.applyTheme call; on resumption it stores the incoming value
 * in result, flags label and calls applyTheme again with itself as the continuation.
 */
package app.auth;

import app.ui.theme.ThemeMode;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplyThemeContinuation extends ContinuationImpl {
    public ThemeApplier L$0;
    public ThemeMode L$1;
    public Object result;
    public int label;
    public final ThemeApplier this$0;

    public ApplyThemeContinuation(ThemeApplier themeApplier, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = themeApplier;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The mode argument is passed as null; only this object reaches the call.
        return this.this$0.applyTheme(null, this);
    }
}
