/*
 * State object for resuming AddressEntryViewModel.submitEntry: the saved fields and flag words
 * stay on this object, and each resume routes back into submitEntry with it.
 */
package app.addressentry;

import app.coroutines.impl.Continuation2;
import app.models.Failure;

/**
 * Continuation for AddressEntryViewModel.submitEntry.
 */
public final class AddressLoadContinuation extends Continuation2 {
    public AddressEntryViewModel savedViewModel;
    public Object savedKey;
    public Object savedResult;
    public Object savedState;
    public Failure savedFlow;
    public int stateBits;
    public Object result;
    public int resumeBits;
    public final AddressEntryViewModel viewModel;

    public AddressLoadContinuation(AddressEntryViewModel viewModel, Continuation2 parent) {
        super(parent);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Keeps the resumed value in result and sets the sign bit of resumeBits before submitEntry
        // is called again.
        this.result = o;
        this.resumeBits |= Integer.MIN_VALUE;
        return AddressEntryViewModel.submitEntry(this.viewModel, null, this);
    }
}
