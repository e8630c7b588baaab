/*
 * Continuation frame for AddressSearchViewModel.finishLoadingAfterDelay that stores the resume
 * result and re-enters that method with itself.
 */
package addresssearch;

import coroutineimpl.Continuation2;

public final class ResumeAddressContinuation extends Continuation2 {
    public final AddressSearchViewModel owner;
    public Object result;
    public int label;
    public AddressSearchViewModel viewModel;

    public ResumeAddressContinuation(AddressSearchViewModel addressSearchViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.owner = addressSearchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object p2) {
        this.result = p2;
        // ORing in Integer.MIN_VALUE sets only the sign bit of label and keeps the lower bits,
        // before the method is re-entered.
        this.label |= Integer.MIN_VALUE;
        return AddressSearchViewModel.finishLoadingAfterDelay(this.owner, this);
    }
}
