/*
 * Holds payroll feature names and precomputes whether direct deposit updating is among them.
 */
package app.wallet4

data class PayrollSettings(
    val features: List<String>
) {

    val hasDirectDepositUpdate: Boolean = DIRECT_DEPOSIT_UPDATE in features

    companion object {

        const val DIRECT_DEPOSIT_UPDATE = "DIRECT_DEPOSIT_UPDATE"

    }

}
