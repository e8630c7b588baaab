/*
 * Marker interface with no members, extending ViewStateMarker only to add a type.
 */
package app.onboarding;

import app.dialog.state.ViewStateMarker;

public interface Subscriber extends ViewStateMarker {}
