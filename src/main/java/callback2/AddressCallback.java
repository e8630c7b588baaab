/*
 * Adds no members; it only gives ParcelableEvent another type name here.
 */
package callback2;

import app.dialog.state.ParcelableEvent;

public interface AddressCallback extends ParcelableEvent {
}
