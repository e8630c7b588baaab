/*
 * Memberless interface whose only content is extending ParcelableEvent from app.dialog.state.
 */
package app.ui.events;

import app.dialog.state.ParcelableEvent;

public interface InstantTransferUpsellOutput extends ParcelableEvent {
}
