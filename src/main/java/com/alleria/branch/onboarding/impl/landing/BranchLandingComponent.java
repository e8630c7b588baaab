/*
 * Marker type for the branch landing view state, adding nothing to ViewStateMarker.
 */
package com.alleria.branch.onboarding.impl.landing;

import app.dialog.state.ViewStateMarker;

public interface BranchLandingComponent extends ViewStateMarker {
}
