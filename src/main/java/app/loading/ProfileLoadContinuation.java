package app.loading;

import app.models.Failure;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the locals and list position of handleCitySelected across suspensions.
 */
public final class ProfileLoadContinuation extends ContinuationImpl {
    public Object firstSaved;
    public Object secondSaved;
    public Object thirdSaved;
    public List savedList;
    public Failure savedFailure;
    public int savedIndex;
    public Object result;
    public int label;
    public final CitySearchViewModel viewModel;

    public ProfileLoadContinuation(CitySearchViewModel citySearchViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = citySearchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells handleCitySelected that it is being resumed with this frame.
        this.label |= Integer.MIN_VALUE;
        return CitySearchViewModel.handleCitySelected(this.viewModel, null, this);
    }
}
