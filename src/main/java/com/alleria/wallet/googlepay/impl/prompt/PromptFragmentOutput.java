/*
 * Empty interface that makes its implementations ParcelableEvent values.
 */
package com.alleria.wallet.googlepay.impl.prompt;

import app.dialog.state.ParcelableEvent;

public interface PromptFragmentOutput extends ParcelableEvent {
}
