package account.api;

import internal.ContinuationImpl;

/**
 * Saved state for a suspended createInstantCardAccount call, kept across resumptions of that call.
 */
public final class SuspendStepC extends ContinuationImpl {
    public Object result;

    public int label;

    public SuspendStepC(WalletAccountRepository walletAccountRepository, ContinuationImpl completion) {
        super(completion);
        outer = walletAccountRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the target that it is being resumed through this continuation
        label |= 0x80000000;
        // Null arguments are placeholders; the resumed call reads its real state from this
        // continuation.
        return outer.createInstantCardAccount(null, null, null, null, null, null, this);
    }

    public final WalletAccountRepository outer;
}
