/*
 * Carries a nullable EmployerSelectionViewState as a CoordinatorEvent for CoordinatorEventHandler
 * to route.
 */
package app.directdeposit.coordinator

import com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionViewState

data class HandleDirectDepositEmployerSelectionOutput(val output: EmployerSelectionViewState?) : CoordinatorEvent
