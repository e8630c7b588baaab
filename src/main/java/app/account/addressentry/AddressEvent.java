/*
 * Shared supertype for the address events here; it extends ViewStateMarker and adds no members.
 */
package app.account.addressentry;

import app.dialog.state.ViewStateMarker;

public interface AddressEvent extends ViewStateMarker {
}
