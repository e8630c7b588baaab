package account.api;

import internal.ContinuationImpl;

/**
 * Saved state for a suspended getShippingInfo call, kept across resumptions of that call.
 */
public final class SuspendStepI extends ContinuationImpl {
    public Object result;

    public int label;

    public SuspendStepI(WalletAccountRepository walletAccountRepository, ContinuationImpl completion) {
        super(completion);
        outer = walletAccountRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the target that it is being resumed through this continuation
        label |= 0x80000000;
        // Resumes by re-entering the target, which continues from the saved label and result.
        return outer.getShippingInfo(this);
    }

    public final WalletAccountRepository outer;
}
