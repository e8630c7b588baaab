package account.api;

import internal.ContinuationImpl;

/**
 * Saved state for a suspended getTransferFee call, kept across resumptions of that call.
 */
public final class SuspendStepK extends ContinuationImpl {
    public Object result;

    public int label;

    public SuspendStepK(WalletAccountRepository walletAccountRepository, ContinuationImpl completion) {
        super(completion);
        outer = walletAccountRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the target that it is being resumed through this continuation
        label |= 0x80000000;
        // Zero and null arguments are placeholders; the resumed call reads its real state from
        // this continuation.
        return outer.getTransferFee(0, null, this);
    }

    public final WalletAccountRepository outer;
}
