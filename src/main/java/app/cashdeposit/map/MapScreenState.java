/*
 * Empty interface that only extends ViewStateMarker, adding no members.
 */
package app.cashdeposit.map;

import app.dialog.state.ViewStateMarker;

public interface MapScreenState extends ViewStateMarker {
}
