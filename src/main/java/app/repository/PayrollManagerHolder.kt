/*
 * Holds the given PayrollManager and exposes it read-only as payrollManager.
 */
package app.repository

import payroll.PayrollManager

class PayrollManagerHolder(payrollManager: PayrollManager) {
    val payrollManager = payrollManager
    get() {
        return field
    }

}
