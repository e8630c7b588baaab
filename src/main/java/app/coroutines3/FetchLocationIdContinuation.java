/*
 * Holds the suspended state of LoginRepository.fetchLocationId, namely the owning repository, the
 * last resumed result and a flags word. Each resume re-enters fetchLocationId with null and this
 * object as its continuation.
 */
package app.coroutines3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchLocationIdContinuation extends ContinuationImpl {

    public Object result;
    public int flags;
    public final LoginRepository owner;

    public FetchLocationIdContinuation(LoginRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.fetchLocationId(null, this);
    }
}
