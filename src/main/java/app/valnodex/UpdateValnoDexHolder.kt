/*
 * Function object that returns a copy of a state holder with allowWithdrawal and dailyLimit
 * replaced by the constructor values. Every other field of the copy is left unchanged.
 */
package app.valnodex

import com.alleria.models.api.wallet.AtmLimit
import com.alleria.wallet.atm.impl.limits.ValnoDexStateHolder

internal class UpdateValnoDexHolder(
    private val allowWithdrawal: Boolean,
    private val dailyLimit: AtmLimit
) : (ValnoDexStateHolder) -> ValnoDexStateHolder {
    override fun invoke(stateHolder: ValnoDexStateHolder): ValnoDexStateHolder {
        return stateHolder.copy(allowWithdrawal = allowWithdrawal, dailyLimit = dailyLimit)
    }
}
