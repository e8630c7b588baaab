/*
 * Wraps a nullable email-entry output as a CoordinatorEvent; a null output reaches
 * handleOtherOutput.
 */
package app.directdeposit.coordinator

import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryOutput

internal data class HandleDirectDepositEmailEntryOutput(val output: DirectDepositEmailEntryOutput?) : CoordinatorEvent
