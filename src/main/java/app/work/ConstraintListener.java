/*
 * Callback that receives a session handle together with its new constraint result.
 */
package app.work;

import session.SessionHandle;

public interface ConstraintListener {
    void onConstraintChanged(SessionHandle session, ConstraintState state);
}
