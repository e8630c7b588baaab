/*
 * Frame for a suspended AccountStateProvider.getAccountState call: when its invokeSuspend runs, it
 * records the incoming result and re-enters getAccountState with itself as the continuation.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountStateContinuation extends ContinuationImpl {
    public AccountStateProvider L$0;
    public Object result;
    public int label;
    public final AccountStateProvider this$0;

    public AccountStateContinuation(AccountStateProvider accountStateProvider, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = accountStateProvider;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the low bits survive: label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAccountState(this);
    }
}
