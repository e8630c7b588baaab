/*
 * Plain holder pairing a RetryAction owner with an ActionHandler session; it has no behaviour.
 */
package app.map3;

import com.alleria.account.core.impl.main.ActionHandler;

public final class MapBinding {
    public final ActionHandler session;
    public final RetryAction owner;

    public MapBinding(RetryAction owner, ActionHandler session) {
        this.owner = owner;
        this.session = session;
    }
}
