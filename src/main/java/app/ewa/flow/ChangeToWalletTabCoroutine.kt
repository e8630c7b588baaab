/*
 * Emits a sticky tab-change event through the fragment's event handler that selects the Wallet tab
 * with no sub-action.
 */
package app.ewa.flow

import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.ewa.core.impl.coordinator.EwaCoordinatorFragment
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab

internal suspend fun ChangeToWalletTabCoroutine(fragment: EwaCoordinatorFragment) =
    fragment.eventHandler.emitEvent(StickyEvent.ChangeTab(BottomNavigationTab.Wallet, null))
