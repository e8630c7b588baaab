/*
 * A no-argument click handler for a TourContentState. When enabled, it sends a new HandleTourClick
 * carrying the item and then calls the item's show method. When disabled, it sends a singleton
 * event instead: HideTourClick for id 0 and DismissTourClick for any other id.
 */
package app.ui.dispatch;

import app.tour.TourContentState;
import com.alleria.wallet.core.impl.main.DismissTourClick;
import com.alleria.wallet.core.impl.main.HandleTourClick;
import com.alleria.wallet.core.impl.main.HideTourClick;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionCallback implements Function0 {
    public final int $r8$classId;
    public final boolean enabled;
    public final TourContentState item;
    public final Function1 onEvent;

    public SelectionCallback(boolean z, Function1 function1, TourContentState tourContentState, int i) {
        this.$r8$classId = i;
        this.enabled = z;
        this.onEvent = function1;
        this.item = tourContentState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // The event is sent before show runs, so if onEvent throws, show is never reached.
                if (this.enabled) {
                    this.onEvent.invoke(new HandleTourClick(this.item));
                    this.item.show();
                } else {
                    this.onEvent.invoke(HideTourClick.INSTANCE);
                }
                return Unit.INSTANCE;
            default:
                // Apart from the disabled-case event, this branch repeats id 0 step for step.
                if (this.enabled) {
                    this.onEvent.invoke(new HandleTourClick(this.item));
                    this.item.show();
                } else {
                    this.onEvent.invoke(DismissTourClick.INSTANCE);
                }
                return Unit.INSTANCE;
        }
    }
}
