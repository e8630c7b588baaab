/*
 * Empty interface that gives landing view states the ParcelableEvent type.
 */
package com.alleria.onboarding.whitelabel.impl.landing;

import app.dialog.state.ParcelableEvent;

public interface WhiteLabelLandingViewState extends ParcelableEvent {
}
