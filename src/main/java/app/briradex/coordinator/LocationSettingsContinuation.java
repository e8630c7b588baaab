/*
 * Keeps a suspended refreshLocationStatus call alive: the view model in L$1, the LocationSettings
 * obtained so far in L$2, a boolean local in Z$0, and the resumed result in L$0.
 */
package app.briradex.coordinator;

import com.alleria.models.api.ewa.LocationSettings;
import coroutines.Continuation2;

public final class LocationSettingsContinuation extends Continuation2 {

    public BriraDexViewModel L$1;
    public LocationSettings L$2;
    public boolean Z$0;
    public Object L$0;
    public int label;
    public final BriraDexViewModel coordinator;

    public LocationSettingsContinuation(
            BriraDexViewModel receiver,
            Continuation2 continuation) {
        super(continuation);
        this.coordinator = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Setting the sign bit makes refreshLocationStatus resume from the stored step with these
        // saved fields.
        this.label |= Integer.MIN_VALUE;
        return BriraDexViewModel.refreshLocationStatus(coordinator, this);
    }
}
