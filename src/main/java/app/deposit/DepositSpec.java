/*
 * Marker interface that adds no members of its own to ParcelableEvent.
 */
package app.deposit;

import app.dialog.state.ParcelableEvent;

public interface DepositSpec extends ParcelableEvent {
}
