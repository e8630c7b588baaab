/*
 * Hosts the profile-editing screen: the Compose content renders the view model's state and sends
 * user actions back to it, and the view model replies with one-shot effects handled in
 * handleEffect. Those effects open the address, email, phone and contact-support flows through
 * injected navigators, show a toast or an error dialog, or pass output to the host through
 * sendOutput. Results from the three update flows come back through activity-result launchers
 * registered when the fragment is constructed. Each result is dispatched into the view model as an
 * action, so the profile can react to changes made elsewhere.
 */
package com.alleria.account.core.impl.profile

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import android.widget.Toast
import result.ResultCallbackAdapter
import app.account.profile.AccountScreenEvents
import app.account.profile.DismissDialogInput
import app.account.profile.EditProfileViewModel
import app.account.profile.FetchDataState
import app.account.profile.HandleUpdateAddressCoordinatorOutput
import app.account.profile.HandleUpdateEmailCoordinatorOutput
import app.account.profile.NavigateToUpdatePhone
import app.account.profile.ProfileActionType
import app.account.profile.SendOutput
import app.account.profile.ShowEmailVerificationSent
import app.account.profile.ShowErrorDialog
import app.account.profile.ShowUpdateAddressClicked
import app.comparisontable.ToastPresenter
import app.navigation.sheet.ScreenContract
import app.account.profile.ProfileScreen
import insets.applyWindowInsets as applyInsets
import utils.requestKey
import support.ContactSupportNavigator
import address.UpdateAddressNavigator
import com.alleria.account.updateaddress.api.coordinator.UpdateAddressCoordinatorOutput
import email.UpdateEmailNavigator
import com.alleria.account.updateemail.api.coordinator.UpdateEmailCoordinatorOutput
import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput
import phone.UpdatePhoneNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.alleria.account.updateemail.api.coordinator.UpdateEmailCoordinatorInput
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.account.core.impl.R

@AndroidEntryPoint
class EditProfileFragment :
    Hilt_EditProfileFragment<EditProfileInput, EditProfileOutput>(
        EDIT_PROFILE_KEY
    ),
    ScreenContract<AccountScreenEvents, EditProfileViewModel> {

    /**
     * Passed to the base class constructor and public, so other code can use the same key.
     */
    companion object {
        const val EDIT_PROFILE_KEY = "edit_profile_key"
    }

    /**
     * Created lazily on first access, so the result callbacks below can refer to it even though
     * they are built before it exists.
     */
    override val viewModel: EditProfileViewModel by viewModels()

    /**
     * Hilt fills the injected fields when the fragment is attached; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var toast: ToastPresenter

    @Inject
    lateinit var updateAddressNavigator: UpdateAddressNavigator

    @Inject
    lateinit var updateEmailNavigator: UpdateEmailNavigator

    @Inject
    lateinit var updatePhoneNavigator: UpdatePhoneNavigator

    @Inject
    lateinit var contactSupportNavigator: ContactSupportNavigator

    // The phone flow's result is not used; the profile data is simply reloaded.
    private val updatePhoneResult =
        registerForActivityResult(StartActivityForResult(), ResultCallbackAdapter<UpdatePhoneCoordinatorOutput> { _, _ ->
            viewModel.dispatchAction(FetchDataState(false))
        })

    /**
     * Result launchers must be registered before the fragment is started, which is why they are
     * field initializers; the address flow's output goes to the view model unchanged.
     */
    private val updateAddressResult =
        registerForActivityResult(StartActivityForResult(), ResultCallbackAdapter<UpdateAddressCoordinatorOutput> { output, _ ->
            viewModel.dispatchAction(HandleUpdateAddressCoordinatorOutput(output))
        })

    /**
     * The email flow's output is wrapped in an action and handled by the view model.
     */
    private val updateEmailResult =
        registerForActivityResult(StartActivityForResult(), ResultCallbackAdapter<UpdateEmailCoordinatorOutput> { output, _ ->
            viewModel.dispatchAction(HandleUpdateEmailCoordinatorOutput(output))
        })

    /**
     * Called for each effect the view model emits; each branch hands off to a navigator, shows
     * feedback, or forwards output to the host.
     */
    override fun handleEffect(effect: AccountScreenEvents) {
        when (effect) {
            is SendOutput -> {
                sendOutput(effect.output)
            }

            is ShowUpdateAddressClicked -> {
                navigateToUpdateAddress()
            }

            is ProfileActionType -> {
                navigateToUpdateEmail()
            }

            is ShowErrorDialog -> {
                showErrorDialog(effect)
            }

            is NavigateToUpdatePhone -> {
                navigateToUpdatePhone(effect)
            }

            is ShowEmailVerificationSent -> {
                showEmailVerificationSent(effect)
            }

            is DismissDialogInput -> {
                showContactSupportBottomSheet()
            }
        }
    }

    /**
     * The email flow starts with a null input, and its result returns through updateEmailResult.
     */
    private fun navigateToUpdateEmail() {
        updateEmailNavigator.launchUpdateEmail(
            activity = requireActivity(),
            resultLauncher = updateEmailResult,
            input = UpdateEmailCoordinatorInput(null)
        )
    }

    /**
     * The address flow's result comes back through updateAddressResult, registered above.
     */
    private fun navigateToUpdateAddress() {
        updateAddressNavigator.launchUpdateAddress(
            activity = requireActivity(),
            result = updateAddressResult
        )
    }

    /**
     * The fragment's simple class name, here EditProfileFragment, is used as the tag for the
     * support screen.
     */
    private fun showContactSupportBottomSheet() {
        contactSupportNavigator.launchContactSupport(
            context = requireContext(),
            tag = javaClass.simpleName
        )
    }

    private fun showEmailVerificationSent(effect: ShowEmailVerificationSent) {
        // Inserts the address from the effect into the string resource and shows it as a long
        // toast.
        toast.showToast(requireContext(), getString(R.string.email_verification_sent_to, effect.emailAddress), null, false, Toast.LENGTH_LONG)
    }

    private fun showErrorDialog(effect: ShowErrorDialog) {
        // Uses the child fragment manager, so the dialog belongs to this fragment, and passes the
        // shared requestKey.
        SimpleDialog.showContentDialog(
            content = effect.dialogContent,
            fragmentManager = childFragmentManager,
            requestKey = requestKey
        )
    }

    private fun navigateToUpdatePhone(effect: NavigateToUpdatePhone) {
        // The passcode and phone number carried by the effect go straight to the phone flow; its
        // result only triggers a reload.
        updatePhoneNavigator.launchUpdatePhone(
            activity = requireActivity(),
            resultLauncher = updatePhoneResult,
            passcode = effect.passcode,
            phoneNumber = effect.userPhone
        )
    }

    @Composable
    override fun ScreenContent() {
        // Collection pauses while the lifecycle is below STARTED, and the screen recomposes when
        // viewState emits a new value.
        val state by viewModel.viewState.collectAsStateWithLifecycle()
        ProfileScreen(state = state, actionHandler = viewModel::dispatchAction)
    }

    override fun onSystemBackClick() {
        // Back is reported to the host as output instead of being handled here.
        sendOutput(EditProfileOutput.BackClicked)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Insets are applied to the root view, and the page view is tracked each time the view is
        // created, so a view recreated from the back stack is counted again.
        applyInsets(view)
        eventTracker.trackEvent("account:profile|root:pageview")
    }
}
