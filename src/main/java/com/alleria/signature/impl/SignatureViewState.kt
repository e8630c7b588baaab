package com.alleria.signature.impl

import app.parcel2.LabelProvider
import app.dialog.state.ViewState

/**
 * Represents the UI state for the signature screen.
 *
 * @property showClear Set to `true` while the signature pad is not empty.
 *                     Set to `false` initially.
 * @property disclaimer The disclaimer of the signature screen.
 * @property url The terms of service URL, once loaded.
 */
data class SignatureViewState(
    val showClear: Boolean,
    val disclaimer: LabelProvider,
    val url: String?
) : ViewState
