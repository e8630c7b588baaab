/*
 * Declares an empty interface that extends ParcelableEvent and adds no members.
 */
package com.alleria.wallet.valsavex.impl.landing;

import app.dialog.state.ParcelableEvent;

public interface LandingComponent extends ParcelableEvent {
}
