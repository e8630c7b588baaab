/*
 * Withdraw event carrying an external-transfer GarreVoPad input and an optional animation type for
 * the navigation.
 */
package app.withdraw.coordinator

import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.garrevo.api.GarreVoPadInput

data class NavigateToGarreVoPad(val garreVoPadInput: GarreVoPadInput.ExternalTransfer,
    val animation: AnimationType?) : WithdrawEvent
