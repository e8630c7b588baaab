package app.flow

import com.alleria.models.api.ewa.EwaTransaction

/** What the EWA transactions list asks its view model to do. */
sealed interface EwaTransactionsEvent {
    data object ScreenShown : EwaTransactionsEvent
    data class TransactionClicked(val transaction: EwaTransaction) : EwaTransactionsEvent
    data object BackClicked : EwaTransactionsEvent
    data object CloseClicked : EwaTransactionsEvent
}
