/*
 * Extends ViewStateMarker with no members, and NavigateToGooglePaySuccess implements it.
 */
package app.googlepay;

import app.dialog.state.ViewStateMarker;

public interface GooglePayNavigation extends ViewStateMarker {

}
