/*
 * Interface adding no members to ParcelableEvent.
 */
package app.deposit2;

import app.dialog.state.ParcelableEvent;

public interface DepositFeatureListener extends ParcelableEvent {
}
