/*
 * Abstract base with no members that makes every subclass a ParcelableState.
 */
package options;

import app.dialog.state.ParcelableState;

public abstract class BaseOption implements ParcelableState {
}
