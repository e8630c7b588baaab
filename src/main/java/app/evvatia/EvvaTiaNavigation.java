/*
 * Extends ViewStateMarker and adds no members of its own.
 */
package app.evvatia;

import app.dialog.state.ViewStateMarker;

public interface EvvaTiaNavigation extends ViewStateMarker {
}
