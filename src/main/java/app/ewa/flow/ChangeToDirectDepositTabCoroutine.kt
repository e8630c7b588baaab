/*
 * Asks the fragment's event handler to emit a sticky tab-change event that opens the Wallet tab
 * with the direct-deposit sub-action.
 */
package app.ewa.flow

import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.ewa.core.impl.coordinator.EwaCoordinatorFragment
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab

internal suspend fun ChangeToDirectDepositTabCoroutine(fragment: EwaCoordinatorFragment) =
    fragment.eventHandler.emitEvent(
        StickyEvent.ChangeTab(
            BottomNavigationTab.Wallet,
            StickyEvent.ChangeTab.SubAction.DirectDeposit
        )
    )
