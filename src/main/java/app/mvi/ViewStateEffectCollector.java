/*
 * Routes each value emitted by a flow to an activity. Mode 0 casts it to ViewState for
 * renderViewState; any other mode casts it to ViewStateMarker for handleEffect. emit returns Unit
 * without suspending.
 */
package app.mvi;

import app.dialog.state.ViewState;
import app.dialog.state.ViewStateMarker;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ViewStateEffectCollector implements FlowCollector {
    public final int mode;
    public final BaseActivity presenter;

    public ViewStateEffectCollector(BaseActivity presenter, int i) {
        this.mode = i;
        this.presenter = presenter;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0:
                // A value of another type fails this cast with ClassCastException.
                ViewState viewState = (ViewState) value;
                this.presenter.renderViewState(viewState);
                return Unit.INSTANCE;
            default:
                ViewStateMarker effect = (ViewStateMarker) value;
                this.presenter.handleEffect(effect);
                return Unit.INSTANCE;
        }
    }
}
