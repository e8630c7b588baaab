/*
 * Resumption state for SetPinViewModel.emitOutcome: invokeSuspend records the resumed value, sets
 * the sign bit of state and calls emitOutcome again with this object as the continuation.
 */
package app.compose.screens2;

import app.coroutines.jvm.Continuation2;

public final class LoadWalletContinuation extends Continuation2 {
    public final SetPinViewModel owner;
    public int state;
    public Object result;
    public SetPinViewModel wallet;

    public LoadWalletContinuation(SetPinViewModel setPinViewModel, Continuation2 continuation) {
        super(continuation);
        this.owner = setPinViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return SetPinViewModel.emitOutcome(this.owner, this);
    }
}
