/*
 * Carries the Plaid link flow's data in parcelable form: app identity, caller input, Link result,
 * card account and the last Link view.
 */
package com.alleria.wallet.managefunds.impl.plaid

import callback.AbstractCallback
import com.alleria.models.api.wallet.CardAccount
import com.plaid.link.event.LinkEventViewName
import com.plaid.link.result.LinkSuccess
import app.dialog.state.DialogType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code, so each field type must itself be parcelable.
 */
@Parcelize
data class PlaidCoordinatorStateHolder(
    val packageName: String,
    val appName: String,
    val input: AbstractCallback,
    val linkSuccess: LinkSuccess?,
    val cardAccount: CardAccount?,
    val previousPlaidViewName: LinkEventViewName?,
) : DialogType
