/*
 * Adds no members; it only names a ParcelableEvent subtype for these providers.
 */
package app.parcel6;

import app.dialog.state.ParcelableEvent;

public interface AddressOptionsProvider extends ParcelableEvent {
}
