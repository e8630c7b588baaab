/*
 * Interface that adds no members beyond ParcelableEvent.
 */
package compose.lambdas;

import app.dialog.state.ParcelableEvent;

public interface UpgradeLandingListener extends ParcelableEvent {
}
