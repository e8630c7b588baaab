/*
 * Marker type extending ViewStateMarker, implemented by NavigateToCardReorderReason and
 * NavigateToSelmeZo.
 */
package app.tortezo;

import app.dialog.state.ViewStateMarker;

public interface CoordinatorAction extends ViewStateMarker {}
