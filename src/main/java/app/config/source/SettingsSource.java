/*
 * Marks settings sources as ParcelableEvent types without adding any members of its own.
 */
package app.config.source;

import app.dialog.state.ParcelableEvent;

public interface SettingsSource extends ParcelableEvent {
}
