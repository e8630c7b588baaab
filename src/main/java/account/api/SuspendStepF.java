package account.api;

import internal.ContinuationImpl;

/**
 * Saved state for a suspended getDigitalWalletTokens call, kept across resumptions of that call.
 */
public final class SuspendStepF extends ContinuationImpl {
    public Object result;

    public int label;

    public SuspendStepF(WalletAccountRepository walletAccountRepository, ContinuationImpl completion) {
        super(completion);
        outer = walletAccountRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the target that it is being resumed through this continuation
        label |= 0x80000000;
        // Null argument is a placeholder; the resumed call reads its real state from this
        // continuation.
        return outer.getDigitalWalletTokens(null, this);
    }

    public final WalletAccountRepository outer;
}
