/*
 * Carries the suspended state of LoginRepository.validateLogInCode, namely the owning repository,
 * a delegate repository slot, the last resumed result and a flags word. Each resume re-enters
 * validateLogInCode with two nulls and this object as continuation.
 */
package app.coroutines3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidateLogInCodeContinuation extends ContinuationImpl {

    public Object result;
    public int flags;
    public LoginRepository delegate;
    public final LoginRepository owner;

    public ValidateLogInCodeContinuation(LoginRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.validateLogInCode(null, null, this);
    }
}
