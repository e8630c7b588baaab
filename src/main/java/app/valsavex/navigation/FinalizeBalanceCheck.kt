/*
 * Event asking the view model to run checkBalance with balance data.
 */
package app.valsavex.navigation

import com.alleria.models.api.valsavex.BalanceCheckData

data class FinalizeBalanceCheck(val balanceCheckData: BalanceCheckData) : ValsaVexCoordinatorEvent
