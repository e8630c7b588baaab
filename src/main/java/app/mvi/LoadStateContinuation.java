/*
 * Resumes the view model's loadState suspend function. On resume it stores the result, sets the
 * sign bit of resultFlags and calls owner.loadState again with itself as the continuation.
 */
package app.mvi;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStateContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public BaseViewModel viewModel;
    public Mutex stateFlow;
    public final BaseViewModel owner;

    public LoadStateContinuation(BaseViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed before re-entering loadState
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.loadState(this);
    }
}
