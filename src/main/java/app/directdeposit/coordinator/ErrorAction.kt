/*
 * Stateless function object that returns a copy of direct deposit state with payroll integration
 * turned off and all else unchanged.
 */
package app.directdeposit.coordinator

import com.alleria.wallet.directdeposit.impl.coordinator.DirectDepositCoordinatorStateHolder

object ErrorAction :
    (DirectDepositCoordinatorStateHolder) -> DirectDepositCoordinatorStateHolder {
    override fun invoke(value: DirectDepositCoordinatorStateHolder): DirectDepositCoordinatorStateHolder =
        value.copy(hasPayrollIntegration = false)
}
