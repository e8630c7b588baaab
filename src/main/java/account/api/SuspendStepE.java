package account.api;

import internal.ContinuationImpl;

/**
 * Saved state for a suspended getDefaultCardAccount call, kept across resumptions of that call.
 */
public final class SuspendStepE extends ContinuationImpl {
    public Object result;

    public int label;

    public SuspendStepE(WalletAccountRepository walletAccountRepository, ContinuationImpl completion) {
        super(completion);
        outer = walletAccountRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the target that it is being resumed through this continuation
        label |= 0x80000000;
        // Resumes by re-entering the target, which continues from the saved label and result.
        return outer.getDefaultCardAccount(this);
    }

    public final WalletAccountRepository outer;
}
