/*
 * Hosts the GalveMex screens as child fragments and turns coordinator destinations into
 * navigation. In onCreate, child results are received through keyed registerForOutput callbacks
 * and forwarded to the view model as wrapped events, and handleEffect maps each destination it
 * receives to a navigation call. Once the view exists, a back-stack listener shows or hides the
 * host activity's bottom navigation depending on the last child fragment.
 */
package com.alleria.galvemex.impl.coordinator

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.galvemex.BenefitsIntroOutputEvent
import app.galvemex.GalveMexCoordinator
import app.galvemex.GalveMexDestination
import app.galvemex.GalveMexEvent
import app.galvemex.CloseCoordinator
import app.galvemex.HowItWorksOutputEvent
import app.galvemex.MarketplaceOutputEvent
import app.galvemex.NavigateToGalveMexHowItWorks
import app.galvemex.NavigateToGalveMexIntro
import app.galvemex.NavigateToGalveMexLanding
import app.galvemex.NavigateToGalveMexOfferDetail
import app.galvemex.PopBackStack
import app.galvemex.SelectionOutputEvent
import app.dialog.state.CoordinatorViewState
import app.flags.HomeNavigationHost
import com.alleria.galvemex.impl.howitworks.GalveMexHowItWorksOutput
import app.intro.compose.BenefitsIntroEvents
import com.alleria.galvemex.impl.landing.GalveMexLandingOutput as SelectionOutput
import app.market.MarketplaceEffect
import com.alleria.galvemex.impl.howitworks.GalveMexHowItWorksFragment
import com.alleria.galvemex.impl.intro.GalveMexIntroFragment
import com.alleria.galvemex.impl.intro.GalveMexIntroInput
import com.alleria.galvemex.impl.landing.GalveMexLandingFragment
import com.alleria.galvemex.impl.offerdetail.GalveMexOfferDetailFragment
import com.alleria.galvemex.impl.offerdetail.GalveMexOfferDetailInput
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import com.alleria.navigation.api.state.NoOutput
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GalveMexCoordinatorFragment : Hilt_GalveMexCoordinatorFragment<
    NoInput,
    NoOutput,
    GalveMexCoordinatorStateHolder,
    CoordinatorViewState,
    GalveMexEvent,
    GalveMexDestination,
    GalveMexCoordinator
>(
    BENEFITS_MARKETPLACE_COORDINATOR_KEY
) {
    // viewModels() scopes the coordinator to this fragment, so it is kept across configuration
    // changes together with the fragment.
    override val viewModel: GalveMexCoordinator by viewModels()

    // Destinations with no branch reach else and are ignored, which also keeps this when
    // exhaustive as an expression.
    override fun handleEffect(effect: GalveMexDestination) = when (effect) {
        is NavigateToGalveMexLanding -> navigateToGalveMexLanding()
        is CloseCoordinator -> finish()
        is PopBackStack -> popBackStack()
        is NavigateToGalveMexIntro -> navigateToGalveMexIntro(showClose = effect.showClose)
        is NavigateToGalveMexHowItWorks -> navigateToGalveMexHowItWorks()
        is NavigateToGalveMexOfferDetail -> navigateToGalveMexOfferDetail(offerInput = effect.offerInput)
        else -> Unit
    }

    // Only the content and overlay flags are read from the view state.
    override fun renderViewState(viewState: CoordinatorViewState) {
        setContentVisibility(viewState.isContentVisible)
        setOverlayVisibility(viewState.isOverlayVisible)
    }

    private fun listenForFragmentChanges() {
        // The activity is looked up once. If it does not implement HomeNavigationHost, the safe
        // cast yields null and the listener's calls do nothing.
        val homeNavigationHost = requireActivity() as? HomeNavigationHost
        childFragmentManager.addOnBackStackChangedListener {
            updateHomeState(this, homeNavigationHost)
        }
    }

    // How-it-works and intro open with the Present animation, while offer detail uses Push.
    private fun navigateToGalveMexHowItWorks() {
        navigateToFragment {
            clazz = GalveMexHowItWorksFragment::class.java
            input = NoInput
            coordinator = AnimationType.Present
        }
    }

    private fun navigateToGalveMexIntro(showClose: Boolean) {
        navigateToFragment {
            clazz = GalveMexIntroFragment::class.java
            input = GalveMexIntroInput(showClose = showClose)
            coordinator = AnimationType.Present
        }
    }

    private fun navigateToGalveMexLanding() {
        navigateToFragment {
            clazz = GalveMexLandingFragment::class.java
            input = NoInput
            // Unlike the other routes, landing sets no animation type and instead sets cancelable
            // true and enabled false.
            cancelable = true
            enabled = false
        }
    }

    private fun navigateToGalveMexOfferDetail(offerInput: GalveMexOfferDetailInput) {
        navigateToFragment {
            clazz = GalveMexOfferDetailFragment::class.java
            input = offerInput
            coordinator = AnimationType.Push
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key string pairs one child output type with the event that wraps it before it
        // reaches the view model.
        registerForOutput<BenefitsIntroEvents>("benefits_marketplace_intro_key") { output ->
            viewModel.emitEvent(BenefitsIntroOutputEvent(output))
        }
        registerForOutput<SelectionOutput>("benefits_marketplace_landing_key") { output ->
            viewModel.emitEvent(SelectionOutputEvent(output))
        }
        registerForOutput<GalveMexHowItWorksOutput>("benefits_marketplace_how_it_works_key") { output ->
            viewModel.emitEvent(HowItWorksOutputEvent(output))
        }
        registerForOutput<MarketplaceEffect>("benefits_marketplace_offer_detail_key") { output ->
            viewModel.emitEvent(MarketplaceOutputEvent(output))
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is attached by this point, so requireActivity in listenForFragmentChanges
        // does not throw.
        listenForFragmentChanges()
    }

    private fun updateHomeState(fragment: GalveMexCoordinatorFragment, homeNavigationHost: HomeNavigationHost?) {
        // The most recently added child is treated as the visible one. An empty list gives null,
        // which falls to the else branch and shows bottom navigation.
        val lastFragment = fragment.childFragmentManager.fragments.lastOrNull()

        when (lastFragment) {
            is GalveMexIntroFragment,
            is GalveMexHowItWorksFragment -> {
                homeNavigationHost?.hideBottomNavigation()
            }
            else -> {
                homeNavigationHost?.showBottomNavigation()
            }
        }
    }

    companion object {
        /**
         * Passed to the base class constructor as this coordinator's key.
         */
        const val BENEFITS_MARKETPLACE_COORDINATOR_KEY = "benefits_marketplace_coordinator_key"
    }
}
