package account.api;

import internal.ContinuationImpl;

/**
 * Saved state for a suspended provisionDigitalWallet call, kept across resumptions of that call.
 */
public final class SuspendStepM extends ContinuationImpl {
    public Object result;

    public int label;

    public SuspendStepM(WalletAccountRepository walletAccountRepository, ContinuationImpl completion) {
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
        return outer.provisionDigitalWallet(null, null, null, null, this);
    }

    public final WalletAccountRepository outer;
}
