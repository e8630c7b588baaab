/*
 * Screen state: the URL to show, or null until loaded, plus a loading flag.
 */
package com.alleria.disputes.impl.disputecenter

import app.dialog.state.ViewState

internal data class DisputeCenterViewState(
    val url: String?,
    val isLoading: Boolean
) : ViewState
