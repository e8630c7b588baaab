package app.dispatch8

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.rewards.impl.coordinator.RewardsCoordinatorFragment
import navigation.BottomNavigationHost

// Collects the fragment's events while it is at least CREATED.
suspend fun RepeatOnCreatedLaunch(fragment: RewardsCoordinatorFragment) {
    // The block runs each time the lifecycle reaches CREATED and is cancelled when it drops below,
    // so collection stops once the fragment is destroyed.
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
        fragment.eventHandler.events.collect { payload ->
            // Only rewards online-offer tab changes are handled; other payloads stay pending.
            val subAction = (payload as? StickyEvent.ChangeTab)?.subAction
            if (subAction is StickyEvent.ChangeTab.SubAction.RewardsOnlineOffer && fragment.activity is BottomNavigationHost) {
                // Opens the offer's details, then clears the sticky event so it is not delivered again.
                fragment.viewModel.sendEvent(OpenRewards(subAction.merchantId))
                fragment.eventHandler.emitNone()
            }
        }
    }
}
