/*
 * Declares an empty interface that only extends ParcelableEvent, adding no members.
 */
package com.alleria.onboarding.claimaccount.impl.welcome;

import app.dialog.state.ParcelableEvent;

public interface ClaimAccountWelcomeComponent extends ParcelableEvent {
}
