package account.api;

import internal.ContinuationImpl;

/**
 * Saved state for a suspended createCardAccount call, kept across resumptions of that call.
 */
public final class SuspendStepB extends ContinuationImpl {
    public Object result;

    public int label;

    public SuspendStepB(WalletAccountRepository walletAccountRepository, ContinuationImpl completion) {
        super(completion);
        outer = walletAccountRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the target that it is being resumed through this continuation
        label |= 0x80000000;
        // Null and false arguments are placeholders; the resumed call reads its real state from
        // this continuation.
        return outer.createCardAccount(null, null, false, false, null, null, null, this);
    }

    public final WalletAccountRepository outer;
}
