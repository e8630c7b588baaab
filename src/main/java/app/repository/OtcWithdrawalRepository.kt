/*
 * Holds the OTC withdrawals repository as one injectable dependency.
 */
package app.repository

class OtcWithdrawalRepository(
    val otcWithdrawalManager: app.otc.OtcWithdrawalsRepository,
)
