package account.api;

import internal.ContinuationImpl;

/**
 * Saved state for a suspended getTransactions call; receiver is kept across resumption too.
 */
public final class SuspendStepJ extends ContinuationImpl {
    public Object result;

    public int label;

    public WalletAccountRepository receiver;

    public SuspendStepJ(WalletAccountRepository walletAccountRepository, ContinuationImpl completion) {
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
        return outer.getTransactions(0, 0, null, this);
    }

    public final WalletAccountRepository outer;
}
