package app.onboarding.nolocations;

import app.dialog.state.ViewStateMarker;

/**
 * Marker for navigation events that also count as ViewStateMarker values.
 */
public interface NavigationEvent extends ViewStateMarker {
}
