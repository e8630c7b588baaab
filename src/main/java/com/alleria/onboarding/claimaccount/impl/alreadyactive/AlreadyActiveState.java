/*
 * Adds no members to ParcelableEvent, so it only narrows that type.
 */
package com.alleria.onboarding.claimaccount.impl.alreadyactive;

import app.dialog.state.ParcelableEvent;

public interface AlreadyActiveState extends ParcelableEvent {
}
