/*
 * Memberless interface that groups permission events under ParcelableEvent.
 */
package app.onboarding.flow;

import app.dialog.state.ParcelableEvent;

public interface PermissionEvent extends ParcelableEvent {
}
