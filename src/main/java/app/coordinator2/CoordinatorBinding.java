/*
 * Empty interface that extends ViewStateMarker and adds no members.
 */
package app.coordinator2;

import app.dialog.state.ViewStateMarker;

public interface CoordinatorBinding extends ViewStateMarker {}
