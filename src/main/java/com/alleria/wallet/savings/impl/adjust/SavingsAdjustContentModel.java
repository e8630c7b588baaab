/*
 * Empty interface marking savings-adjust content as a ViewState.
 */
package com.alleria.wallet.savings.impl.adjust;

import app.dialog.state.ViewState;

public interface SavingsAdjustContentModel extends ViewState {
}
