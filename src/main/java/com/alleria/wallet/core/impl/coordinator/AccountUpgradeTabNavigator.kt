/*
 * Emits a sticky tab-change event through the fragment's event handler, asking navigation to
 * switch to the Account tab and open its account-upgrade sub-action.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab

internal suspend fun AccountUpgradeTabNavigator(fragment: WalletCoordinatorFragment) {
    val eventHandler = fragment.eventHandler
    val stickyEvent = StickyEvent.ChangeTab(
        BottomNavigationTab.Account,
        StickyEvent.ChangeTab.SubAction.AccountUpgrade
    )
    eventHandler.emitEvent(stickyEvent)
}
