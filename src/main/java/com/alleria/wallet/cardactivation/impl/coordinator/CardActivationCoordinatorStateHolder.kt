/*
 * Parcelable flow data for the coordinator: activation type, whether it runs within account
 * creation, and the account, card and name on the card, each null when absent.
 */
package com.alleria.wallet.cardactivation.impl.coordinator

import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.models.api.wallet.Card
import com.alleria.models.api.wallet.CardAccount
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

@Parcelize
public data class CardActivationCoordinatorStateHolder(
  val activationType: CardActivationType,
  val isCreateAccountFlow: Boolean,
  val cardAccount: CardAccount?,
  val currentCard: Card?,
  val nameOnCard: String?,
) : DialogType
