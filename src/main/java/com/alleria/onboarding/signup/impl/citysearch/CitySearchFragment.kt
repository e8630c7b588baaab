/*
 * Hosts the city search step as a Compose screen backed by CitySearchViewModel. It draws the view
 * model's state and sends user actions back to it. It reacts to one-shot effects by calling
 * sendOutput or by showing a dialog. A system back press is also reported through sendOutput, and
 * a pageview is tracked each time the view is created.
 */
package com.alleria.onboarding.signup.impl.citysearch

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.onboarding.signup.api.citysearch.CitySearchInput
import com.alleria.onboarding.signup.api.citysearch.CitySearchOutput
import com.alleria.onboarding.signup.impl.R
import app.loading.ProfileEvents
import app.loading.CitySearchViewModel
import app.loading.ErrorEffect
import app.loading.NoLocationsFoundEffect
import app.loading.OutputEffect
import app.navigation.sheet.ScreenContract
import com.alleria.androidextensions.api.util.DialogContent
import app.ports.Sink
import app.ui5.CitySearchScreen

internal class CitySearchFragment :
    Hilt_CitySearchFragment<CitySearchInput, Sink>(CITY_SEARCH_KEY),
    ScreenContract<ProfileEvents, CitySearchViewModel> {

    /**
     * viewModels() scopes the view model to this fragment, so it lasts across configuration
     * changes but is cleared when the fragment is finally destroyed.
     */
    override val viewModel: CitySearchViewModel by viewModels()

    /**
     * The view model sends these three effect types; any other one is ignored.
     */
    override fun handleEffect(effect: ProfileEvents) {
        when (effect) {
            is OutputEffect -> sendOutput(output = effect.output)
            is ErrorEffect -> showErrorDialog(dialogContent = effect.dialogContent)
            is NoLocationsFoundEffect -> showNoLocationsFoundDialog(effect = effect)
            else -> Unit
        }
    }

    /**
     * Shown in the child fragment manager under this screen's key, so the dialog result comes back
     * to this fragment.
     */
    private fun showErrorDialog(dialogContent: DialogContent) {
        SimpleDialog.showContentDialog(
            content = dialogContent,
            fragmentManager = childFragmentManager,
            requestKey = CITY_SEARCH_KEY,
        )
    }

    private fun showNoLocationsFoundDialog(effect: NoLocationsFoundEffect) {
        // A blank city falls back to a generic location name.
        val locationName = effect.city.ifBlank { getString(R.string.global_this) }
        // The message format gets three arguments in this order: the location name, a title string
        // and the organisation name from the effect. Unlike the error dialog, no request key is
        // passed here.
        SimpleDialog.showCustomDialog(
            title = getString(R.string.NoCityResults_NoAwarenessDialog_title),
            message = getString(R.string.NoCityResults_NoAwarenessDialog_content, locationName, getString(R.string.layout_orgAwareNoAwareness_title), effect.orgName),
            positiveButtonText = getString(R.string.common_ok),
            fragmentManager = childFragmentManager,
        )
    }

    @Composable
    override fun ScreenContent() {
        // collectAsState recomposes the screen on each new viewState emission.
        val citySearchState by viewModel.viewState.collectAsState()
        CitySearchScreen(
            state = citySearchState,
            handleAction = viewModel::handleAction,
        )
    }

    /**
     * Back is not handled here; it is passed on as CitySearchOutput.BackClicked through the same
     * sendOutput path as OutputEffect.
     */
    override fun onSystemBackClick() = sendOutput(output = CitySearchOutput.BackClicked)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so recreating the view logs another pageview.
        eventTracker.trackEvent("onboardingV2:employer|citySearch:pageview")
    }

    companion object {
        /**
         * The same key is passed to the base class and used as the error dialog's request key.
         */
        const val CITY_SEARCH_KEY = "city_search_key"
    }
}
