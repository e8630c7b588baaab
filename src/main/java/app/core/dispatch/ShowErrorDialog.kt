package app.core.dispatch

import app.parcel2.AccountOption

/**
 * Carries the content shown in the error dialog.
 */
data class ShowErrorDialog(val dialogContent : AccountOption) : DispatchObserver
