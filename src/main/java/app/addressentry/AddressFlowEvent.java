/*
 * Marker interface for address flow events; adds nothing to ViewStateMarker.
 */
package app.addressentry;

import app.dialog.state.ViewStateMarker;

public interface AddressFlowEvent extends ViewStateMarker {
}
