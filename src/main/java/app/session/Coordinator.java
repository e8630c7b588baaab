/*
 * Creates three observable sources from the session config, registers each with the registry, and
 * subscribes itself to all three. Notifications from the sources arrive at notifyListeners, which
 * forwards them to every listener added through addListener, in the order they were added.
 * onItemsChanged ignores both item lists.
 */
package app.session;

import app.config.SessionConfig;
import app.registry.Registry;
import app.sources.Listener;
import app.sources.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to three sources created from the config and forwards their
 * change notifications to its own listeners.
 */
public final class Coordinator implements BlockerPayload, Listener {

    public final ArrayList listeners = new ArrayList();

    public final boolean isEnabled;
    public final int count;
    public final Observable primary;
    public final Observable secondary;
    public final Observable tertiary;

    /**
     * Sources are registered before this object subscribes. A notification that arrives during
     * construction reaches a listener list that is still empty.
     */
    public Coordinator(Registry registry, SessionConfig config) {
        this.isEnabled = config.enabled;
        this.count = config.count;

        this.primary = config.primary.createSource();
        this.secondary = config.secondary.createSource();
        this.tertiary = config.tertiary.createSource();

        registry.register(primary);
        registry.register(secondary);
        registry.register(tertiary);

        primary.addListener(this);
        secondary.addListener(this);
        tertiary.addListener(this);
    }

    /**
     * No duplicate check is made, so a listener added twice is notified twice.
     */
    public final void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public final void onItemsChanged(List lastItems, List currentItems) {
    }

    @Override
    public final void notifyListeners() {
        // size() is read again on each pass, so a listener added during notification is also
        // notified in that same pass.
        for (int i = 0; i < listeners.size(); i++) {
            Listener l = (Listener) listeners.get(i);
            l.notifyListeners();
        }
    }
}
