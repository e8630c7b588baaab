/*
 * Adds no members to ParcelableEvent, so it only narrows that type.
 */
package com.alleria.onboarding.claimaccount.impl.ssn;

import app.dialog.state.ParcelableEvent;

public interface SsnEntryEvent extends ParcelableEvent {
}
