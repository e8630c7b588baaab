/*
 * Copies the state holder with currentTransactionPage set to the captured page plus one (2 gives
 * 3), not to the holder's own page plus one.
 */
package com.alleria.wallet.savings.impl.landing

internal class StateHolderIncrementer(
    private val currentPage: Int,
) : Function1<SavingsLandingStateHolder, SavingsLandingStateHolder> {
    override fun invoke(
        it: SavingsLandingStateHolder,
    ): SavingsLandingStateHolder {
        return it.copy(
            currentTransactionPage = this.currentPage + 1,
        )
    }
}
