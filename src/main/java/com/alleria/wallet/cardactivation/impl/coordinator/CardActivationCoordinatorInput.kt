/*
 * Parcelable launch input for the coordinator, carrying only which kind of card activation to run.
 */
package com.alleria.wallet.cardactivation.impl.coordinator

import com.alleria.models.api.wallet.cardactivation.CardActivationType
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
public data class CardActivationCoordinatorInput(val activationType: CardActivationType) : ParcelableState
