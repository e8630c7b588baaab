package com.alleria.wallet.core.impl.accountclosed

import app.dialog.state.ParcelableState
import kotlinx.parcelize.Parcelize

/** The account-closed screen's input: the day the account was closed, as shown. */
@Parcelize
data class AccountClosedInput(val dateString: String) : ParcelableState
