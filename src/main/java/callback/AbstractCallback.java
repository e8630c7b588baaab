/*
 * Abstract base with no members that places its subclasses under ParcelableState; it cannot be
 * instantiated directly.
 */
package callback;

import app.dialog.state.ParcelableState;

public abstract class AbstractCallback implements ParcelableState {
}
