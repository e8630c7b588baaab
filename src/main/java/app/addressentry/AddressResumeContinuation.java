/*
 * State object for resuming validateAddress: invokeSuspend stores the resumed value and calls
 * validateAddress again with a null first argument and this object.
 */
package app.addressentry;

import app.coroutines.impl.Continuation2;

/**
 * Continuation for AddressEntryViewModel.validateAddress.
 * The saved fields carry state across suspension points.
 */
public final class AddressResumeContinuation extends Continuation2 {

    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public int stateBits;
    public Object result;
    public int resumeBits;
    public final AddressEntryViewModel viewModel;

    public AddressResumeContinuation(AddressEntryViewModel viewModel, Continuation2 parent) {
        super(parent);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // The sign bit is set on resumeBits, not on stateBits, before the call re-enters.
        this.resumeBits |= Integer.MIN_VALUE;
        return this.viewModel.validateAddress(null, this);
    }
}
