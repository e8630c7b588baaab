/*
 * Marker type for add-workplace events. It adds no members to ViewStateMarker.
 */
package app.navigation.events;

import app.dialog.state.ViewStateMarker;

public interface AddWorkplaceEvent extends ViewStateMarker {
}
