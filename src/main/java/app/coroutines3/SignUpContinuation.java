/*
 * Carries the suspended state of LoginRepository.signUp, namely the owning repository, a delegate
 * repository slot, the last resumed result and a flags word. Each resume re-enters signUp with
 * null for all ten other arguments and this object last.
 */
package app.coroutines3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignUpContinuation extends ContinuationImpl {

    public Object result;
    public int flags;
    public LoginRepository delegate;
    public final LoginRepository owner;

    public SignUpContinuation(LoginRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.signUp(null, null, null, null, null, null, null, null, null, null, this);
    }
}
