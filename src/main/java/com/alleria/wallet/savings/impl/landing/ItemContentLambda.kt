/*
 * Draws one lazy-list item: kind 0 shows SavingsDetails from the whole view state, and any other
 * kind shows SavingsGoalSection from hasGoal and transactions. Both receive the same output
 * callback.
 */
package com.alleria.wallet.savings.impl.landing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import ui.SavingsDetails
import ui.SavingsGoalSection

internal class ItemContentLambda(
    private val viewState: SavingsLandingViewState,
    private val output: Function1<Any, Unit>,
    private val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // The body is skipped only when the masked changed flags equal 16 and the composer allows
        // skipping; otherwise the item is composed again.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            when (kind) {
                0 -> SavingsDetails(this.viewState, this.output, composer, 0)
                else -> SavingsGoalSection(
                    this.viewState.hasGoal,
                    this.viewState.transactions,
                    this.output,
                    composer,
                    0,
                )
            }
        }
    }
}
