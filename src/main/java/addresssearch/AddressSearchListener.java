/*
 * Declares an empty subtype of ParcelableEvent that adds no members.
 */
package addresssearch;

import app.dialog.state.ParcelableEvent;

public interface AddressSearchListener extends ParcelableEvent {}
