/*
 * Hosts the location passcode screen: it renders LocationPasscodeContent from the view model's
 * state stream and passes user actions back to handleAction. One-off effects from the view model
 * arrive in handleEffect. There they become an error dialog, a contact-support sheet, or a
 * LocationPasscodeOutput sent through sendOutput. System back sends the same BackClicked output as
 * the NavigateBack effect, and a page-view event is tracked once the view has been created.
 */
package com.alleria.onboarding.locations.impl.locationpasscode

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeInput
import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeOutput
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.passcode4.ErrorDialogShown
import app.passcode4.LocationPasscodeViewModel
import app.passcode4.NavigateBack
import app.passcode4.NavigateToNext
import app.passcode4.PasscodeMarker
import app.passcode4.PasscodeVerified
import app.passcode4.ShowLocationError
import app.navigation.sheet.ScreenContract
import support.ContactSupportNavigator
import app.ui5.LocationPasscodeContent
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@AndroidEntryPoint
internal class LocationPasscodeFragment :
    Hilt_LocationPasscodeFragment<LocationPasscodeInput, LocationPasscodeOutput>(LOCATION_PASSCODE_KEY),
    ScreenContract<PasscodeMarker, LocationPasscodeViewModel> {

    companion object {
        /**
         * Passed to the base class constructor and also used as the fragment tag of the error
         * dialog.
         */
        const val LOCATION_PASSCODE_KEY = "location_passcode_key"
    }

    override val viewModel: LocationPasscodeViewModel by viewModels()

    @Inject
    lateinit var contactSupportNavigator: ContactSupportNavigator

    override fun handleEffect(effect: PasscodeMarker) {
        // A verified passcode forwards only its locationId. ShowLocationError ends the flow with
        // CloseClicked instead of showing anything, and NavigateToNext opens contact support
        // rather than sending an output.
        when (effect) {
            is ErrorDialogShown -> onErrorDialogShown(effect)

            is PasscodeVerified -> sendOutput(
                LocationPasscodeOutput.PasscodeVerified(
                    locationId = effect.locationId,
                ),
            )

            is NavigateBack -> sendOutput(LocationPasscodeOutput.BackClicked)

            is ShowLocationError -> sendOutput(LocationPasscodeOutput.CloseClicked)

            is NavigateToNext -> showContactSupportBottomSheet()
        }
    }

    private fun onErrorDialogShown(effect: ErrorDialogShown) {
        // The dialog goes on childFragmentManager, so it belongs to this fragment rather than the
        // host activity.
        SimpleDialog.showDialogContent(
            dialogContent = effect.dialogContent,
            fragmentManager = childFragmentManager,
            tag = LOCATION_PASSCODE_KEY,
        )
    }

    private fun showContactSupportBottomSheet() {
        contactSupportNavigator.showContactSupport(
            context = requireContext(),
            tag = "LocationPasscodeFragment",
        )
    }

    @Composable
    override fun ScreenContent() {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
        // state updates pause while the screen is not visible.
        val state by viewModel.viewState.collectAsStateWithLifecycle()

        LocationPasscodeContent(
            state = state,
            onAction = viewModel::handleAction,
        )
    }

    override fun onSystemBackClick() {
        sendOutput(LocationPasscodeOutput.BackClicked)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        eventTracker.trackEvent("onboardingV2:employer|locationPasscode:pageview")
    }
}
