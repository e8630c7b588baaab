/*
 * Empty interface marking a wallet-requirements type as a ParcelableEvent.
 */
package com.alleria.wallet.onboarding.impl.signup.walletrequirements;

import app.dialog.state.ParcelableEvent;

public interface WalletRequirementsInput extends ParcelableEvent {
}
