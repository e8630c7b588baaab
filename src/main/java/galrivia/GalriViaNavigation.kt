/*
 * Builds the earned rewards list and the navigation configs this flow uses. historyItemsComposable
 * appends items to a LazyListScope in a fixed order: first the pending header, then the pending
 * rows or an empty placeholder, then a spacer. After that come the history and past-year sections,
 * each only when its list is non-null. The navigation builders return receiver lambdas that set
 * fields on whatever config they are applied to.
 */
package galrivia

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.deposit.DepositSource
import app.navigation.sheet.NavigationConfig
import app.navigation.sheet.ScreenConfig
import app.result.ResultLauncher
import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorActivity
import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorInput
import com.alleria.models.api.profile.Address
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.wallet.core.impl.coordinator.NavigateToDepositTransactions
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorFragment
import com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorActivity
import com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorInput

/** Builds the earned rewards list: pending rewards, this year's history and past years. */
fun historyItemsComposable(
    contentValues: GalriViaContentValues,
    hasCustomRewardsProgram: Boolean,
    onEvent: (GalriViaEvent) -> Unit
): LazyListScope.() -> Unit = {
    item(content = pendingSummaryComposable(contentValues, hasCustomRewardsProgram, onEvent))

    if (!contentValues.pendingRewards.isNullOrEmpty()) {
        // Within this branch the list is known to be non-null and non-empty, so items can take it
        // directly.
        val pendingRewards = contentValues.pendingRewards
        items(pendingRewards) { reward ->
            PendingRewardItem(reward, hasCustomRewardsProgram)
        }
    } else {
        // Null and empty pending lists both land here, so this section always shows exactly one
        // placeholder row.
        item(content = firstItemComposable)
    }

    item(content = pendingSpacerComposable)

    val historyRewards = contentValues.historyRewards
    if (historyRewards != null) {
        // A non-null but empty history list still shows the year header and the divider, with no
        // month rows between them.
        item { HistoryYearHeader(contentValues.historyHeaderYear) }
        items(historyRewards) { reward ->
            HistoryMonthItem(reward, onEvent)
        }
        item(content = sectionDividerComposable)
    }

    val pastYears = contentValues.pastYears
    if (pastYears != null) {
        // For example, empty pending rewards, null history and two past years give seven items:
        // header, placeholder, spacer, footnote, two year rows and the closing spacer.
        item(content = pendingFootnoteComposableLambda)
        items(pastYears) { year ->
            PastYearItem(year, onEvent)
        }
        item(content = notEligibleErrorComposableLambda)
    }
}

/**
 * The returned lambda passes its ScreenConfig receiver as this to WalletCoordinatorFragment's
 * configurator, so setup runs only when the lambda is applied.
 */
fun depositTransactionsScreen(
    fragment: WalletCoordinatorFragment,
    event: NavigateToDepositTransactions,
    isEnabled: Boolean
): ScreenConfig.() -> Unit = {
    WalletCoordinatorFragment.configureDepositTransactionsScreen(fragment, event, isEnabled, this)
}

/**
 * The parameter shadows the config property of the same name, so this.resultLauncher is required
 * to assign the property rather than the read-only parameter.
 */
fun updateAddressNavigation(
    isRequired: Boolean,
    address: Address,
    resultLauncher: ResultLauncher
): NavigationConfig.() -> Unit = {
    coordinatorClass = UpdateAddressCoordinatorActivity::class.java
    animationType = AnimationType.Present
    input = UpdateAddressCoordinatorInput(address, isRequired)
    this.resultLauncher = resultLauncher
}

/**
 * Unlike updateAddressNavigation, the caller supplies the animation, typed as
 * AnimationType.Present; this. again separates the property from the same-named parameter.
 */
fun depositNavigation(
    source: DepositSource,
    isFirstDeposit: Boolean,
    animationType: AnimationType.Present
): NavigationConfig.() -> Unit = {
    coordinatorClass = DepositCoordinatorActivity::class.java
    input = DepositCoordinatorInput(source, isFirstDeposit)
    this.animationType = animationType
}
