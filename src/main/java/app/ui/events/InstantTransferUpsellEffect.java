/*
 * Memberless interface that only extends ViewStateMarker, adding nothing to it.
 */
package app.ui.events;

import app.dialog.state.ViewStateMarker;

public interface InstantTransferUpsellEffect extends ViewStateMarker {
}
