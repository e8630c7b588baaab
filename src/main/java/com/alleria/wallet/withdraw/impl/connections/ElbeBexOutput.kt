/*
 * Outputs this screen can send to its host: Continue carries a chosen account,
 * ContinueToInstantTransfer a new connection, and others report back or close clicks or carry a
 * terminating error dialog. The fragment emits two directly; others can come through SendOutput.
 */
package com.alleria.wallet.withdraw.impl.connections

import app.elbebex.ui.ComposableSpec
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.androidextensions.api.util.DialogContent
import kotlinx.parcelize.Parcelize

sealed interface ElbeBexOutput : ComposableSpec {
    
    @Parcelize
    data class Continue(val selectedPlaidAccount: PlaidAccount): ElbeBexOutput
       
    @Parcelize
    data class ContinueToInstantTransfer(val connection: PlaidConnection): ElbeBexOutput

    @Parcelize
    data object BackClicked : ElbeBexOutput
    
    @Parcelize
    data object CloseClicked : ElbeBexOutput
    
    @Parcelize
    data class ShowTerminatingErrorDialog(val dialogContent: DialogContent): ElbeBexOutput
}
