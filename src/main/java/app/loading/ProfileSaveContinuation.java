package app.loading;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the view model and query of search across suspensions.
 */
public final class ProfileSaveContinuation extends ContinuationImpl {
    public CitySearchViewModel savedViewModel;
    public String savedQuery;
    public Object result;
    public int label;
    public final CitySearchViewModel viewModel;

    public ProfileSaveContinuation(CitySearchViewModel citySearchViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = citySearchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The flag marks a resumption, so search continues from the stored label.
        this.label |= Integer.MIN_VALUE;
        return CitySearchViewModel.search(this.viewModel, null, this);
    }
}
