/*
 * Frame for a suspended CardEntryViewModel.loadCard call; invokeSuspend records the resumed value
 * in result, marks label and calls loadCard again with itself.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadCardContinuation extends ContinuationImpl {
    public int I$0;
    public Object result;
    public int label;
    public final CardEntryViewModel this$0;

    public LoadCardContinuation(CardEntryViewModel cardEntryViewModel, ContinuationImpl continuation) {
        // The super call links this frame to the caller's continuation, which becomes its
        // completion.
        super(continuation);
        this.this$0 = cardEntryViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadCard(this);
    }
}
