/*
 * Marker interface for date-of-birth entry outputs, built on ParcelableEvent.
 */
package app.ui.state;

import app.dialog.state.ParcelableEvent;

public interface DobEntryOutput extends ParcelableEvent {
}
