package app.savings.coordinator

/** Shows a toast with [messageRes]. */
data class ShowToastMessage(@JvmField val messageRes: Int) : SavingsNavEvent
