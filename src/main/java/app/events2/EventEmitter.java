package app.events2;

import model.parcel.EventPayload;

import com.alleria.eventhandler.api.models.None;
import com.alleria.eventhandler.api.models.StickyEvent;
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the latest event in a state flow. It starts at None, and emitting None clears the pending
 * event.
 */
public final class EventEmitter {
    public final MutableStateFlow events;

    public EventEmitter() {
        // A state flow drops a value equal to the current one, so emitting the same event twice in
        // a row notifies only once.
        MutableStateFlow flow = StateFlowKt.MutableStateFlow(None.INSTANCE);
        this.events = flow;
    }

    // emitting to a state flow does not suspend
    public final Unit emitEvent(EventPayload eventPayload) {
        this.events.setValue(eventPayload);
        return Unit.INSTANCE;
    }

    public final Unit emitNone() {
        this.events.setValue(None.INSTANCE);
        return Unit.INSTANCE;
    }

    /** The account tab's upgrade: switches to the Account tab with its upgrade sub action. */
    public final Unit onAccountTabUpgrade() {
        return emitEvent(new StickyEvent.ChangeTab(
                BottomNavigationTab.Account.INSTANCE, StickyEvent.ChangeTab.SubAction.AccountUpgrade.INSTANCE));
    }

    /** A locked account takes no pending tab or screen event: the pending one is cleared. */
    public final Unit onAccountLocked() {
        return emitNone();
    }
}
