package com.alleria.onboarding.signup.impl.citysearch

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.onboarding.signup.api.citysearch.CitySearchInput
import com.alleria.onboarding.signup.api.citysearch.CitySearchOutput
import com.alleria.onboarding.signup.impl.R
import common.collectState
import common.dialogRequestKey
import loading.CitySearchEffect
import app.loading.CitySearchViewModel
import app.loading.ErrorEffect
import app.loading.NoLocationsFoundEffect
import app.loading.OutputEffect
import app.navigation.sheet.ScreenContract
import com.alleria.androidextensions.api.util.DialogContent
import app.ports.Sink
import app.ui5.CitySearchScreen

/**
 * Results go back to the caller under CITY_SEARCH_KEY, so a listener must register with that same
 * key.
 */
class CitySearchFragment :
    Hilt_CitySearchFragment<CitySearchInput, Sink>(requestKey = CITY_SEARCH_KEY),
    ScreenContract {

    /**
     * Scoped to this fragment, so the view model and its state live as long as the fragment
     * instance.
     */
    override val viewModel: CitySearchViewModel by viewModels()

    /**
     * The when is exhaustive over the three effect types; adding an effect type requires a branch
     * here.
     */
    override fun handleEffect(effect: CitySearchEffect) {
        when (effect) {
            is OutputEffect -> sendOutput(output = effect.output)
            is ErrorEffect -> showErrorDialog(dialogContent = effect.dialogContent)
            is NoLocationsFoundEffect -> showNoLocationsFoundDialog(effect = effect)
        }
    }

    /**
     * Shown in the child fragment manager with dialogRequestKey, so the dialog result comes back
     * to this fragment.
     */
    private fun showErrorDialog(dialogContent: DialogContent) {
        SimpleDialog.showContentDialog(
            dialogContent = dialogContent,
            fm = childFragmentManager,
            requestKey = dialogRequestKey,
        )
    }

    /**
     * The message fills three placeholders in order: location name, the no-awareness title, then
     * the org name.
     */
    private fun showNoLocationsFoundDialog(effect: NoLocationsFoundEffect) {
        // A blank city falls back to a generic location name.
        val locationName = effect.city.ifBlank { getString(R.string.global_this) }
        SimpleDialog.showConfirmDialog(
            title = getString(R.string.NoCityResults_NoAwarenessDialog_title),
            content = getString(R.string.NoCityResults_NoAwarenessDialog_content, locationName, getString(R.string.layout_orgAwareNoAwareness_title), effect.orgName),
            fm = childFragmentManager,
        )
    }

    @Composable
    override fun ScreenContent() {
        // Recomposes whenever the view model emits a new state.
        val citySearchState by viewModel.state.collectState()
        CitySearchScreen(
            state = citySearchState,
            handleAction = viewModel::handleAction,
        )
    }

    /**
     * System back reports BackClicked to the caller rather than popping the fragment itself.
     */
    override fun onSystemBackClick() = sendOutput(output = CitySearchOutput.BackClicked)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged once per view creation, so it fires again when the view is recreated.
        eventTracker.trackEvent(event = "onboardingV2:employer|citySearch:pageview")
    }

    companion object {
        const val CITY_SEARCH_KEY = "city_search_key"
    }
}
