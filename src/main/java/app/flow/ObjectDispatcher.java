/*
 * Turns a one-argument callback into a no-argument function that passes one fixed singleton event,
 * chosen by the integer kind set at construction, each time it is called. invoke reads kind, picks
 * exactly one event object, and passes it to the callback. Every branch discards the callback's
 * return value and returns Unit. Values 0 to 28 each select their own event, and any other value,
 * negative or larger, falls through to ShareClosed.
 */
package app.flow;

import app.directdeposit.achcopy.AchCopyCopied;
import app.directdeposit.achcopy.AchCopyDismissed;
import app.directdeposit.achcopy.AchCopyFailed;
import app.directdeposit.achcopy.AchCopyRequested;
import app.directdeposit.achcopy.AchCopyReset;
import app.directdeposit.achcopy.AchCopyShared;

import app.garrevo.pad.BackClickedEvent;
import app.garrevo.pad.ClearClicked;
import app.garrevo.pad.CloseClickedEvent;

import app.core.dispatch.DispatchFinished;
import app.core.dispatch.DispatchStarted;

import app.directdeposit.share.ShareCancelled;
import app.directdeposit.share.ShareCompleted;
import app.directdeposit.share.ShareRequested;

import app.onboarding.ui.OnboardingBack;
import app.onboarding.ui.OnboardingNext;
import app.onboarding.ui.OnboardingSkip;

import app.elbebex.ui.ConnectionBackEvent;
import app.elbebex.ui.ConnectionCloseEvent;
import app.elbebex.ui.ConnectionDismissEvent;
import app.elbebex.ui.ConnectionRefreshEvent;

import app.directdeposit.share2.ShareClosed;
import app.directdeposit.share2.ShareCopied;
import app.directdeposit.share2.ShareDismissed;
import app.directdeposit.share2.ShareLinkCopied;
import app.directdeposit.share2.ShareOpened;
import app.directdeposit.share2.ShareRetried;
import app.directdeposit.share2.ShareSent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Sends the fixed event selected by kind to the callback.
public final class ObjectDispatcher implements Function0 {
    /**
     * Fixed for the object's life. Only 0 through 28 have their own branch, so for example 29 and
     * -1 both end in the default branch and send ShareClosed.
     */
    public final int kind;
    /**
     * Receives each event; invoke ignores whatever it returns.
     */
    public final Function1 callback;

    /**
     * Argument order is callback first, then kind. No range check is made, so an out-of-range kind
     * is accepted here and later routed to the default branch.
     */
    public ObjectDispatcher(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Calls the callback exactly once per invocation and always passes the same singleton for a
     * given kind, so repeated calls deliver identical objects rather than new ones.
     */
    @Override public final Object invoke() {
        switch (kind) {
            case 0: {
                // Kinds 0 and 1 send this package's back-pressed and close-pressed singletons.
                callback.invoke(BackPressed.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                callback.invoke((Object) ClosePressed.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                // Kinds 2 through 7 cover the six ACH copy events in this order: requested,
                // dismissed, copied, failed, shared, reset.
                callback.invoke((Object) AchCopyRequested.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                callback.invoke((Object) AchCopyDismissed.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                callback.invoke((Object) AchCopyCopied.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                callback.invoke((Object) AchCopyFailed.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                callback.invoke((Object) AchCopyShared.INSTANCE);
                return Unit.INSTANCE;
            }
            case 7: {
                callback.invoke((Object) AchCopyReset.INSTANCE);
                return Unit.INSTANCE;
            }
            case 8: {
                // Kinds 8 to 10 send the pad events in the order clear, back, close.
                callback.invoke((Object) ClearClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 9: {
                callback.invoke((Object) BackClickedEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 10: {
                callback.invoke((Object) CloseClickedEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 11: {
                // Kinds 11 and 12 send dispatch started and then dispatch finished.
                callback.invoke((Object) DispatchStarted.INSTANCE);
                return Unit.INSTANCE;
            }
            case 12: {
                callback.invoke((Object) DispatchFinished.INSTANCE);
                return Unit.INSTANCE;
            }
            case 13: {
                // Kinds 13 to 15 send the request, cancel and complete events from the first share
                // package.
                callback.invoke((Object) ShareRequested.INSTANCE);
                return Unit.INSTANCE;
            }
            case 14: {
                callback.invoke((Object) ShareCancelled.INSTANCE);
                return Unit.INSTANCE;
            }
            case 15: {
                callback.invoke((Object) ShareCompleted.INSTANCE);
                return Unit.INSTANCE;
            }
            case 16: {
                // Kinds 16 to 18 send onboarding next, back and skip.
                callback.invoke((Object) OnboardingNext.INSTANCE);
                return Unit.INSTANCE;
            }
            case 17: {
                callback.invoke((Object) OnboardingBack.INSTANCE);
                return Unit.INSTANCE;
            }
            case 18: {
                callback.invoke((Object) OnboardingSkip.INSTANCE);
                return Unit.INSTANCE;
            }
            case 19: {
                // Kinds 19 to 22 send the connection back, close, dismiss and refresh events.
                callback.invoke((Object) ConnectionBackEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 20: {
                callback.invoke((Object) ConnectionCloseEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 21: {
                callback.invoke((Object) ConnectionDismissEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 22: {
                callback.invoke((Object) ConnectionRefreshEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 23: {
                // Kinds 23 to 28 send six of the share2 events. ShareClosed, the seventh event
                // imported from that package, has no number of its own and is reached only through
                // default.
                callback.invoke((Object) ShareOpened.INSTANCE);
                return Unit.INSTANCE;
            }
            case 24: {
                callback.invoke((Object) ShareCopied.INSTANCE);
                return Unit.INSTANCE;
            }
            case 25: {
                callback.invoke((Object) ShareSent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 26: {
                callback.invoke((Object) ShareDismissed.INSTANCE);
                return Unit.INSTANCE;
            }
            case 27: {
                callback.invoke((Object) ShareLinkCopied.INSTANCE);
                return Unit.INSTANCE;
            }
            case 28: {
                callback.invoke((Object) ShareRetried.INSTANCE);
                return Unit.INSTANCE;
            }
            // Catch-all for any kind outside 0 to 28. When numbered cases are added or changed,
            // existing numbers must keep their events and ShareClosed must stay reachable, or
            // callers that pass those numbers will get a different event.
            default: {
                callback.invoke((Object) ShareClosed.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
