/*
 * State object for resuming handleContinue, with fields for the view model, the address and the
 * resumed value across the call.
 */
package app.addressentry;

import app.coroutines.impl.Continuation2;
import com.alleria.models.api.profile.Address;

/**
 * Continuation for AddressEntryViewModel.handleContinue.
 */
public final class AddressSaveContinuation extends Continuation2 {

    public AddressEntryViewModel savedViewModel;
    public Address savedAddress;
    public Object result;
    public int stateBits;
    public final AddressEntryViewModel viewModel;

    public AddressSaveContinuation(AddressEntryViewModel viewModel, Continuation2 parent) {
        super(parent);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Unlike the other address continuations, the sign bit goes into stateBits, as this class
        // has no separate resume word.
        this.stateBits |= Integer.MIN_VALUE;
        return AddressEntryViewModel.handleContinue(this.viewModel, null, this);
    }
}
