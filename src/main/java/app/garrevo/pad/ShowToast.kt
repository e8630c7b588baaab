package app.garrevo.pad

/** Shows a toast with the string resource [messageRes]. */
data class ShowToast(@JvmField val messageRes: Int) : SavingsEvent
