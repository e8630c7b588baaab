/*
 * Resumes the view model's collectState suspend function. On resume it saves the result and sets
 * the sign bit of resultFlags. It then calls owner.collectState again, passing null as the first
 * argument and itself as the continuation.
 */
package app.mvi;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public BaseViewModel viewModel;
    public Function1 collector;
    public Mutex scope;
    public final BaseViewModel owner;

    public ViewModelContinuation(BaseViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed before re-entering collectState
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.collectState(null, this);
    }
}
