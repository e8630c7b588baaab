package account.api;

import internal.ContinuationImpl;

/**
 * Saved state for a suspended getActivityCards call, kept across resumptions of that call.
 */
public final class SuspendStepD extends ContinuationImpl {
    public Object result;

    public int label;

    public SuspendStepD(WalletAccountRepository walletAccountRepository, ContinuationImpl completion) {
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
        return outer.getActivityCards(null, null, this);
    }

    public final WalletAccountRepository outer;
}
