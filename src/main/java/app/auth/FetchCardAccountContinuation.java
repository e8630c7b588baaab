/*
 * Frame for a suspended CardAccountRepository.fetchCardAccount call, holding one int, the resumed
 * result and label; invokeSuspend feeds itself back into fetchCardAccount.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchCardAccountContinuation extends ContinuationImpl {
    public int I$0;
    public Object result;
    public int label;
    public final CardAccountRepository this$0;

    public FetchCardAccountContinuation(CardAccountRepository cardAccountRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = cardAccountRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Raising the sign bit keeps the low bits intact: label 1 reads as 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchCardAccount(0, this);
    }
}
