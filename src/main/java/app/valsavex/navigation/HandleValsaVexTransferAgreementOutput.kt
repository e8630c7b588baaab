/*
 * Event passing a transfer-agreement state, possibly null, to handleAgreementOutput.
 */
package app.valsavex.navigation

import com.alleria.wallet.valsavex.impl.transfer.agreement.TransferAgreementState

data class HandleValsaVexTransferAgreementOutput(val output: TransferAgreementState?) : ValsaVexCoordinatorEvent
