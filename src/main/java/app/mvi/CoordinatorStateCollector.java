/*
 * Forwards each value emitted by a flow to a coordinator fragment. Mode 0 treats values as view
 * states and calls renderViewState; any other mode treats them as effects and calls handleEffect.
 * emit returns Unit at once, without suspending.
 */
package app.mvi;

import app.dialog.state.ViewState;
import app.dialog.state.ViewStateMarker;
import com.alleria.navigation.api.base.CoordinatorFragment;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CoordinatorStateCollector implements FlowCollector {
    public final int mode;
    public final CoordinatorFragment fragment;

    public CoordinatorStateCollector(CoordinatorFragment coordinatorFragment, int i) {
        this.mode = i;
        this.fragment = coordinatorFragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value of the wrong type for the chosen mode fails its cast with ClassCastException.
        switch (this.mode) {
            case 0:
                ViewState viewState = (ViewState) value;
                this.fragment.renderViewState(viewState);
                return Unit.INSTANCE;
            default:
                ViewStateMarker effect = (ViewStateMarker) value;
                this.fragment.handleEffect(effect);
                return Unit.INSTANCE;
        }
    }
}
