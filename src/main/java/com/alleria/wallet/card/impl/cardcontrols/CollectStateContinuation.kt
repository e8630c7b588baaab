/*
 * Launches a coroutine in viewModelScope that collects getGalveLiaFlow.execute() for the view
 * model's lifetime. CardAdded reloads state and CardAdditionError is ignored. Each call starts
 * another collector.
 */
package com.alleria.wallet.card.impl.cardcontrols

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun CardControlsBottomSheetViewModel.collectState() {
    viewModelScope.launch {
        getGalveLiaFlow.execute().collect {
            when (it) {
                GalveLiaListenerEvent.CardAdditionError -> {}
                GalveLiaListenerEvent.CardAdded -> {
                    loadState(true)
                }

                is GalveLiaListenerEvent.ReviewWalletActivity -> launchDigitizedCardActivity(it.intent)
                is GalveLiaListenerEvent.TwoFactorAuthenticationError -> processErrorMessage()
            }
        }
    }
}
