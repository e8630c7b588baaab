/*
 * Coordinates the rewards flow by turning navigation effects from its view model into child-screen
 * changes, and results from those screens back into view-model events. When the view is created it
 * attaches the permission manager and registers one output callback per child-screen key. Each
 * callback wraps that screen's output in an event and hands it to viewModel.sendEvent. The view
 * model replies with effects that handleEffect dispatches to a navigation helper, a back pop or a
 * finish. Offers for the list and map screens are passed through two companion fields, which are
 * set just before navigating.
 */
package com.alleria.rewards.impl.coordinator

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alleria.models.api.rewards.InStoreOffer
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import com.alleria.navigation.api.state.NoOutput
import com.alleria.navigation.api.state.NoStateHolder
import com.alleria.rewards.api.galrivia.GalriViaInput
import com.alleria.rewards.api.rewardshistory.RewardsHistoryInput
import com.alleria.rewards.impl.blocker.EvvaTiaFragment
import com.alleria.rewards.impl.blocker.EvvaTiaInput
import com.alleria.rewards.impl.details.RewardsDetailsFragment
import com.alleria.rewards.impl.galrivia.GalriViaFragment
import com.alleria.rewards.impl.history.RewardsHistoryFragment
import com.alleria.rewards.impl.landing.RewardsLandingFragment
import com.alleria.rewards.impl.map.RewardsMapFragment
import com.alleria.rewards.impl.map.RewardsMapInput
import com.alleria.rewards.impl.searchlist.RewardsListFragment
import com.alleria.rewards.impl.searchlist.RewardsListInput
import app.dialog.state.CoordinatorViewState
import dagger.hilt.android.AndroidEntryPoint
import com.alleria.rewards.api.galrivia.GalriViaOutput
import app.events2.EventEmitter
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.rewards.model.Offer
import app.permissions.FragmentPermissionManager
import app.permissions.PermissionHandler
import com.alleria.rewards.impl.blocker.EvvaTiaOutput
import app.dispatch8.CloseLandingState
import app.dispatch8.ContinueFromLocationState
import app.dispatch8.FinishOrCloseState
import app.dispatch8.HandleGalriViaOutput
import app.dispatch8.HandleEvvaTiaOutput
import app.dispatch8.MonthSelectedOutput
import app.dispatch8.NavigateBackState
import app.dispatch8.NavigateToEvvaTia
import app.dispatch8.NavigateToRewardsDetails
import app.dispatch8.NavigateToRewardsHistory
import app.dispatch8.NavigateToRewardsList
import app.dispatch8.NavigateToRewardsMap
import rewardscoordinator.NoOverlayContent
import app.dispatch8.RepeatOnCreatedLaunch
import app.dispatch8.EvvaTiaEvent
import app.dispatch8.EvvaTiaViewModel
import app.dispatch8.RewardsDetailsOutputEvent
import app.dispatch8.RewardsHistoryOutputEvent
import app.dispatch8.RewardsLandingOutputEvent
import app.dispatch8.RewardsListOutputEvent
import app.dispatch8.RewardsMapOutputEvent
import app.dispatch8.RewardsNavigation
import app.dispatch8.ShowGalriViaState
import com.alleria.rewards.impl.details.RewardsDetailsOutput
import com.alleria.rewards.api.rewardshistory.RewardsHistoryOutput
import app.map.RewardsOutput
import com.alleria.rewards.impl.searchlist.RewardsListOutput
import com.alleria.rewards.impl.map.RewardsMapOutput

@AndroidEntryPoint
class RewardsCoordinatorFragment: Hilt_RewardsCoordinatorFragment<NoInput, NoOutput, NoStateHolder, CoordinatorViewState, EvvaTiaEvent, RewardsNavigation, EvvaTiaViewModel>(REWARDS_COORDINATOR_KEY) {

    @Inject
    lateinit var eventHandler: EventEmitter

    @Inject
    lateinit var permissionHandler: PermissionHandler

    /**
     * Each effect maps to exactly one action. CloseLandingState does not navigate itself; it sends
     * the view model an event carrying the current permission result.
     */
    override fun handleEffect(effect: RewardsNavigation) {
        when(effect) {
            is NavigateBackState -> popBackStack()
            is FinishOrCloseState -> optionallyClearBackStackAndFinish(effect)
            is CloseLandingState -> checkLocationPermissionThenInitialize()
            is NavigateToEvvaTia -> navigateToEvvaTia(effect)
            is ContinueFromLocationState -> navigateToRewardsLandingAndCollectEventUpdates()
            is NavigateToRewardsMap -> navigateToRewardsMap(effect)
            is NavigateToRewardsList -> navigateToRewardsList(effect)
            is NavigateToRewardsDetails -> navigateToRewardsDetails(effect)
            is ShowGalriViaState -> navigateToGalriVia()
            is NavigateToRewardsHistory -> navigateToRewardsHistory(effect)
        }
    }

    /**
     * Permission is read when the landing closes, not earlier, so the event reports whether
     * location access is granted at that moment.
     */
    private fun checkLocationPermissionThenInitialize() {
        MonthSelectedOutput(hasPermissionOutput = permissionHandler.hasLocationPermission()).run {
            viewModel.sendEvent(this)
        }
    }

    override fun renderViewState(viewState: CoordinatorViewState) {
        setContentVisibility(viewState.isContentVisible)
        setOverlayVisibility(viewState.isOverlayVisible)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (permissionHandler as FragmentPermissionManager).run {
            attach(fragment = this@RewardsCoordinatorFragment)
        }

        // The blocker result is sent together with a fresh permission check, so the view model
        // sees the permission state after the blocker screen returns. A null output is passed on
        // unchanged.
        registerForOutput("REWARDS_BLOCKER_KEY") { output: EvvaTiaOutput? ->
            HandleEvvaTiaOutput(output, permissionHandler.hasLocationPermission()).run {
                viewModel.sendEvent(this)
            }
        }

        // Each remaining key forwards its child screen's output, which may be null, unchanged
        // inside a matching event type.
        registerForOutput("rewards_landing_key") { output: RewardsOutput? ->
            RewardsLandingOutputEvent(output).run {
                viewModel.sendEvent(this)
            }
        }

        registerForOutput("rewards_map_key") { output: RewardsMapOutput? ->
            RewardsMapOutputEvent(output).run {
                viewModel.sendEvent(this)
            }
        }

        registerForOutput("rewards_list_key") { output: RewardsListOutput? ->
            RewardsListOutputEvent(output).run {
                viewModel.sendEvent(this)
            }
        }

        registerForOutput("rewards_details_key") { output: RewardsDetailsOutput? ->
            RewardsDetailsOutputEvent(output).run {
                viewModel.sendEvent(this)
            }
        }

        registerForOutput("earned_rewards_key") { output: GalriViaOutput? ->
            HandleGalriViaOutput(output).run {
                viewModel.sendEvent(this)
            }
        }

        registerForOutput("rewards_history_key") { output: RewardsHistoryOutput? ->
            RewardsHistoryOutputEvent(output).run {
                viewModel.sendEvent(this)
            }
        }

        setOverlayContent(NoOverlayContent)
    }

    /**
     * This only acts when the topmost child fragment is the landing screen. Any other top screen,
     * or an empty child stack, is left untouched.
     */
    override fun onResume() {
        super.onResume()
        (childFragmentManager.fragments.lastOrNull() as? RewardsLandingFragment)?.handleReturnToRewardsTab()
    }

    private fun collectEventUpdates() {
        // Because the collection runs in lifecycleScope, it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            RepeatOnCreatedLaunch(fragment = this@RewardsCoordinatorFragment)
        }
    }

    private fun navigateToGalriVia() {
        navigateToFragment {
            clazz = GalriViaFragment::class.java
            input = GalriViaInput(false, false)
            coordinator = AnimationType.Push
        }
    }

    private fun navigateToEvvaTia(effect: NavigateToEvvaTia) {
        navigateToFragment {
            clazz = EvvaTiaFragment::class.java
            input = EvvaTiaInput(blocker = effect.blocker)
            // This screen is marked cancelable, while the pushed and presented screens here set an
            // animation type instead.
            cancelable = true
        }
    }

    private fun navigateToRewardsDetails(effect: NavigateToRewardsDetails) {
        navigateToFragment {
            clazz = RewardsDetailsFragment::class.java
            input = effect.input
            coordinator = AnimationType.Present
        }
    }

    private fun navigateToRewardsHistory(effect: NavigateToRewardsHistory) {
        navigateToFragment {
            clazz = RewardsHistoryFragment::class.java
            input = RewardsHistoryInput(effect.historyViewType, false)
            coordinator = AnimationType.Push
        }
    }

    private fun navigateToRewardsLandingAndCollectEventUpdates() {
        navigateToFragment {
            clazz = RewardsLandingFragment::class.java
            input = NoInput
            cancelable = true
        }.also {
            collectEventUpdates()
        }
    }

    private fun navigateToRewardsList(effect: NavigateToRewardsList) {
        // The list screen gets its offers through this shared field rather than through its input.
        // Clearing the map field ensures that map items from an earlier visit are not carried
        // over.
        initialRewardsList = effect.offerList
        initialRewardsMap = emptyList()
        navigateToFragment {
            clazz = RewardsListFragment::class.java
            input = RewardsListInput(offerCategory = effect.offerCategory, userLocation = effect.userLocation)
            coordinator = AnimationType.Push
        }
    }

    private fun navigateToRewardsMap(effect: NavigateToRewardsMap) {
        // Only InStoreOffer entries are kept. For example, three map items of which two are
        // InStoreOffer produce a list of two. The list field is then cleared, mirroring
        // navigateToRewardsList.
        initialRewardsMap = effect.mapItems.filterIsInstance<InStoreOffer>()
        initialRewardsList = emptyList()
        navigateToFragment {
            clazz = RewardsMapFragment::class.java
            input = RewardsMapInput(cameraPosition = effect.cameraPosition)
            coordinator = AnimationType.Push
        }
    }

    private fun optionallyClearBackStackAndFinish(effect: FinishOrCloseState) {
        if (effect.clearBackStack) {
            // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every entry on the
            // child back stack before finish runs.
            childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        finish()
    }

    /**
     * viewModels() scopes this view model to the fragment, so every registered callback and
     * handleEffect share the same instance.
     */
    override val viewModel: EvvaTiaViewModel by viewModels()

    companion object {
        private const val REWARDS_COORDINATOR_KEY = "rewards_coordinator_key"

        // Initial items for the list and map screens; navigating to one clears the other.
        var initialRewardsList: List<Offer> = emptyList()
        var initialRewardsMap: List<InStoreOffer> = emptyList()
    }
}
