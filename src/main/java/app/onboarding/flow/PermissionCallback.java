/*
 * Memberless interface that places permission callbacks under ViewStateMarker.
 */
package app.onboarding.flow;

import app.dialog.state.ViewStateMarker;

public interface PermissionCallback extends ViewStateMarker {
}
