package com.alleria.wallet.savings.impl.adjust

import app.dialog.state.ViewState

/** The confirmation's view state while the transaction is being submitted: no content, a loader. */
internal data object SubmittingViewState : ViewState
