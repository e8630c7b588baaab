/*
 * Card update action carrying a list of payment card form entries.
 */
package app.cardentry

public data class HandleContinueClick(val formEntries: List<com.alleria.wallet.card.impl.welravo.PaymentCardFormEntry>) : CardUpdateAction
