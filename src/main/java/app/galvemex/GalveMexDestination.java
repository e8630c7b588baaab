/*
 * Extends ViewStateMarker with no members, and NavigateToGalveMexIntro implements it.
 */
package app.galvemex;

import app.dialog.state.ViewStateMarker;

public interface GalveMexDestination extends ViewStateMarker {
}
