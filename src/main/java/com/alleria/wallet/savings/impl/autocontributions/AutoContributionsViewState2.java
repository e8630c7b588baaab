/*
 * Empty interface that only extends ParcelableEvent and adds no members.
 */
package com.alleria.wallet.savings.impl.autocontributions;

import app.dialog.state.ParcelableEvent;

public interface AutoContributionsViewState2 extends ParcelableEvent {
}
