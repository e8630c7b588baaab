package com.alleria.wallet.directdeposit.impl.percentselection

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

/** Input for percent selection: optional initial percent. */
@Parcelize
public data class PercentSelectionInput(public val initialPercentSelected: Int? = null) : ParcelableState
