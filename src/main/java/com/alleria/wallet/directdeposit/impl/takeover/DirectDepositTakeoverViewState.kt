package com.alleria.wallet.directdeposit.impl.takeover

import app.dialog.state.ViewState

/** The take-over screen shows only a loader while the organization settings load. */
data class DirectDepositTakeoverViewState(@JvmField val isLoading: Boolean) : ViewState
