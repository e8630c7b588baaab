/*
 * Parcelable state of the wallet main screen, which loadTransactionPage reads to get the card
 * account's dispute balance.
 */
package com.alleria.wallet.core.impl.main

import android.os.Parcelable
import com.alleria.models.api.wallet.CardAccount
import com.alleria.wallet.core.impl.main.model.BrazeCards
import kotlinx.parcelize.Parcelize
import app.parcel8.NavigableParcelable
import app.rewards.model.ProgramType
import app.dialog.state.DialogType

/**
 * Parcelize generates the Parcelable code, so every property must be a type it can write, and
 * backend cards and row items are kept as plain Parcelable lists.
 */
@Parcelize
public data class WalletMainStateHolder(
	val cardAccount: CardAccount,
	val hasEwaTab: Boolean,
	val contentMode: NavigableParcelable,
	val rewardPrograms: List<ProgramType>?,
	val backendCards: List<Parcelable>?,
	val brazeCards: BrazeCards?,
	val transactionsLoading: Boolean,
	val transactionPage: Int,
	val transactionRowItems: List<Parcelable>,
	val noMoreTransactionsAvailable: Boolean,
	val cashFlowRowItems: List<Parcelable>,
	val orgHasAutoEmail: Boolean,
	val isEwaEnabledForMinor: Boolean,
	val isEwaEnabledForPaycard: Boolean,
	val tokenIdInYellowPath: String?,
) : DialogType
