/*
 * Immutable screen snapshot: the entered email, a loading flag and a subtitle string resource id.
 */
package com.alleria.wallet.directdeposit.impl.emailentry

import app.dialog.state.ViewState

public data class DirectDepositEmailEntryViewState(
    val payrollEmail: String,
    val isLoading: Boolean,
    val subtitleStringRes: Int,
) : ViewState
