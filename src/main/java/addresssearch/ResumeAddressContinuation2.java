/*
 * Continuation frame for AddressSearchViewModel.updateSearchValue that stores the resume result
 * and re-enters that method with itself.
 */
package addresssearch;

import coroutineimpl.Continuation2;

public final class ResumeAddressContinuation2 extends Continuation2 {
    public final AddressSearchViewModel owner;
    public Object result;
    public int label;
    public AddressSearchViewModel viewModel;
    public FetchSuggestions address;

    public ResumeAddressContinuation2(AddressSearchViewModel addressSearchViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.owner = addressSearchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object p2) {
        this.result = p2;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null as the second argument and relies on this frame, which carries the
        // saved address field.
        return AddressSearchViewModel.updateSearchValue(this.owner, null, this);
    }
}
