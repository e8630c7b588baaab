/*
 * Marker for output events that adds nothing beyond ParcelableEvent.
 */
package com.alleria.branch.onboarding.impl.landing;

import app.dialog.state.ParcelableEvent;

public interface BranchLandingOutput extends ParcelableEvent {
}
