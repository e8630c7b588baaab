/*
 * Builds a copy of the main state from balance info. Both pay days always overwrite the cycle
 * dates, with missing ones turned into empty values. The payroll deadlines replace their fields
 * only when present.
 */
package com.alleria.ewa.core.impl.main

import com.alleria.models.api.ewa.QualificationsInfo

class BalanceInfoStateUpdate(
    private val balanceInfo: QualificationsInfo.BalanceInfo
) : Function1<EwaMainStateHolder, EwaMainStateHolder> {
    override fun invoke(it: EwaMainStateHolder): EwaMainStateHolder {
        return it.copy(
            payCycleStartDate = balanceInfo.prevPayDay.orEmpty(),
            payCycleEndDate = balanceInfo.nextPayDay.orEmpty(),
            payrollCycleDate = balanceInfo.prevPayrollDeadline ?: it.payrollCycleDate,
            payPeriodCalendarText = balanceInfo.nextPayrollDeadline ?: it.payPeriodCalendarText
        )
    }
}
