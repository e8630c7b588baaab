/*
 * Wraps one EwaTransaction as a FlowEvent; data-class equality compares only that transaction.
 */
package app.flow

import com.alleria.models.api.ewa.EwaTransaction

data class HandleTransactionClick(val transaction: EwaTransaction) : FlowEvent
