/*
 * Empty interface that makes its implementations ParcelableEvent values.
 */
package com.alleria.wallet.googlepay.impl.success;

import app.dialog.state.ParcelableEvent;

public interface SuccessFragmentOutput extends ParcelableEvent {
}
