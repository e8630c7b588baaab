/*
 * Effect marker type that declares nothing beyond what ViewStateMarker brings.
 */
package com.alleria.wallet.core.impl.main;

import app.dialog.state.ViewStateMarker;

public interface WalletMainEffect extends ViewStateMarker {
}
