/*
 * Returns a copy of the direct deposit share state in which one value from params is applied: the
 * amount when caseId is 0, and the percent for every other caseId.
 */
package app.directdeposit.share2

import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareStateHolder

/**
 * State update for direct deposit share.
 */
class DirectDepositUpdateLambda(
    @JvmField val params: RefreshFormEvent,
    @JvmField val caseId: Int,
) : Function1<DirectDepositShareStateHolder, DirectDepositShareStateHolder> {

    /**
     * Both branches pass value with false, nulls and the same trailing 831 to copy. They differ
     * only in whether params.amount or params.percent fills its slot; for example, caseId 1 and
     * caseId 7 both take percent.
     */
    override fun invoke(value: DirectDepositShareStateHolder): DirectDepositShareStateHolder {
        return when (caseId) {
            0 -> {
                DirectDepositShareStateHolder.copy(
                    value,
                    false,
                    null,
                    null,
                    null,
                    null,
                    params.amount,
                    831
                )
            }
            else -> {
                DirectDepositShareStateHolder.copy(
                    value,
                    false,
                    null,
                    null,
                    null,
                    params.percent,
                    null,
                    831
                )
            }
        }
    }
}
