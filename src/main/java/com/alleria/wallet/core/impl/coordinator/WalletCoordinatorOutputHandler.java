/*
 * Adapts the result handlers of WalletCoordinatorFragment to Function2 callbacks. The int fixed at
 * construction picks one of six handlers. invoke passes the first argument, cast to that handler's
 * output type, and the second argument, unboxed from Integer.
 */
package com.alleria.wallet.core.impl.coordinator;

import kotlin.jvm.functions.Function2;

import com.alleria.wallet.cardactivation.api.CardActivationCoordinatorOutput;
import com.alleria.navigation.api.state.NoOutput;
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorOutput;
import com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorOutput;
import requirements.WalletRequirementsOutput;
import app.dialog.state.ParcelableEvent;

public final class WalletCoordinatorOutputHandler implements Function2 {
    public final int switching_field;
    public final WalletCoordinatorFragment walletCoordinatorFragment;

    public WalletCoordinatorOutputHandler(WalletCoordinatorFragment walletCoordinatorFragment, int i) {
        this.switching_field = i;
        this.walletCoordinatorFragment = walletCoordinatorFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Selectors 0 to 4 are explicit. Any other value goes to
        // access$handleWalletOnboardingResult with a NoOutput.
        switch (this.switching_field) {
            case 0:
                // The second argument must be a non-null Integer: null makes intValue throw
                // NullPointerException, and any other boxed type throws ClassCastException.
                // Example: invoke(output, 3) on selector 1 calls
                // access$handleCardActivationResult(fragment, output, 3).
                return WalletCoordinatorFragment.access$handleTorteZoResult(this.walletCoordinatorFragment, (TorteZoCoordinatorOutput) obj, ((Integer) obj2).intValue());
            case 1:
                return WalletCoordinatorFragment.access$handleCardActivationResult(this.walletCoordinatorFragment, (CardActivationCoordinatorOutput) obj, ((Integer) obj2).intValue());
            case 2:
                return WalletCoordinatorFragment.access$handleDirectDepositResult(this.walletCoordinatorFragment, (DirectDepositCoordinatorOutput) obj, ((Integer) obj2).intValue());
            case 3:
                return WalletCoordinatorFragment.access$handleJustRefreshResult(this.walletCoordinatorFragment, (ParcelableEvent) obj, ((Integer) obj2).intValue());
            case 4:
                return WalletCoordinatorFragment.access$handleWalletRequirementsResult(this.walletCoordinatorFragment, (WalletRequirementsOutput) obj, ((Integer) obj2).intValue());
            default:
                return WalletCoordinatorFragment.access$handleWalletOnboardingResult(this.walletCoordinatorFragment, (NoOutput) obj, ((Integer) obj2).intValue());
        }
    }
}
