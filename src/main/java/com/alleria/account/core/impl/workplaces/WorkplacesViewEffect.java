/*
 * Adds no members to ParcelableEvent, so implementers need only meet ParcelableEvent's contract.
 */
package com.alleria.account.core.impl.workplaces;

import app.dialog.state.ParcelableEvent;

public interface WorkplacesViewEffect extends ParcelableEvent {
}
