/*
 * Empty interface that only extends ParcelableEvent and adds no members.
 */
package com.alleria.wallet.savings.impl.goaldetails;

import app.dialog.state.ParcelableEvent;

public interface GoalDetailsViewState extends ParcelableEvent {
}
