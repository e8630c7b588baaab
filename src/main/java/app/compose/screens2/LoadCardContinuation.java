/*
 * Saved state for SetPinViewModel.submitPin: it holds a Card and other values across suspension,
 * and invokeSuspend re-enters submitPin with this object.
 */
package app.compose.screens2;

import com.alleria.models.api.wallet.Card;

import app.coroutines.jvm.Continuation2;

public final class LoadCardContinuation extends Continuation2 {
    public final SetPinViewModel owner;
    public Object result;
    public int state;
    public Card card;
    public Object data;
    public int label;

    public LoadCardContinuation(SetPinViewModel setPinViewModel, Continuation2 continuation) {
        super(continuation);
        this.owner = setPinViewModel;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.data = data;
        // Sets the sign bit of label, not of state, before the re-entry; the lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return SetPinViewModel.submitPin(this.owner, this);
    }
}
