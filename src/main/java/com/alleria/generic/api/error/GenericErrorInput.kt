package com.alleria.generic.api.error

import com.alleria.androidextensions.api.util.DialogContent
import app.dialog.state.ParcelableState
import kotlinx.parcelize.Parcelize

/**
 * Screen inputs of Generic Error Screen
 * [errorContent] is the dialog content from which the error title and message are resolved.
 */
@Parcelize
data class GenericErrorInput(val errorContent: DialogContent) :
    ParcelableState
