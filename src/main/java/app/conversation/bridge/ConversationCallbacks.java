/*
 * Holds a fixed set of callbacks copied from a CallbackSet, each narrowed by a cast to the type
 * its final field declares, so callers can invoke them without casting again.
 */
package app.conversation.bridge;

import Im.k_2;
import In.CallbackSet;

public final class ConversationCallbacks {
    public final Im.a_2 onCloseAction;
    public final Im.a_2 onRetry;
    public final Im.a_2 onDismiss;
    public final k_2 onLinkClick;
    public final Im.a_2 onReload;
    public final k_2 onMessage;
    public final Im.a_2 onNavigate;
    public final Im.a_2 onError;
    public final VelveLorState bridge;

    /**
     * Each cast throws ClassCastException when the matching CallbackSet field holds an
     * incompatible object, so construction fails instead of a later call.
     */
    public ConversationCallbacks(CallbackSet callbacks) {
        this.onCloseAction = (Im.a_2) callbacks.onCloseAction;
        this.onRetry = (Im.a_2) callbacks.onRetry;
        this.onDismiss = (Im.a_2) callbacks.onDismiss;
        this.onLinkClick = (k_2) callbacks.onLinkClick;
        this.onReload = (Im.a_2) callbacks.onReload;
        this.onMessage = (k_2) callbacks.onMessage;
        this.onNavigate = (Im.a_2) callbacks.onNavigate;
        this.onError = (Im.a_2) callbacks.onError;
        this.bridge = (VelveLorState) callbacks.bridge;
    }
    
}
