/*
 * Holds the given DisbursementAdjustmentsRepository and exposes it read-only as payoutManager.
 */
package app.repository

import payout.DisbursementAdjustmentsRepository

class PayoutManagerHolder(payoutManager: DisbursementAdjustmentsRepository) {
    val payoutManager = payoutManager
    get() {
        return field
    }

}
