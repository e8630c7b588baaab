/*
 * Runs the phone-update flow as one activity that shows each step as a fragment and leaves every
 * decision to the UpdatePhoneCoordinator view model. Fragments hand their results back through
 * keyed result listeners, which call the matching view model handler. The view model answers with
 * effects, and handleEffect turns each one into a fragment push, a dialog, a toast, the
 * contact-support screen or a finish with an UpdatePhoneCoordinatorOutput. View state only sets
 * content and overlay visibility. The injected fields must be filled before onCreate, because the
 * effect handlers and the event observation read them.
 */
package com.alleria.account.updatephone.impl.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.comparisontable.ToastPresenter
import app.dispatch9.SetResendTimeoutEvent
import app.events2.EventEmitter
import app.securitycheck.ui.ResendTimeoutRestarter as SecurityCheckNavigator
import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput
import com.alleria.account.updatephone.impl.R
import com.alleria.account.updatephone.impl.contactsupport.ContactSupportRequiredFragment
import com.alleria.account.updatephone.impl.contactsupport.ContactSupportRequiredInput
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryFragment
import com.alleria.securitycheck.impl.SecurityCheckFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import mvi.CoordinatorActivity
import support.ContactSupportNavigator
import updatephone.coordinator.Finish
import updatephone.coordinator.NavigateBack
import updatephone.coordinator.NavigateToContactSupportRequired
import updatephone.coordinator.NavigateToFindAccount
import updatephone.coordinator.NavigateToPasscodeEntry
import updatephone.coordinator.NavigateToPhoneCodeEntry
import updatephone.coordinator.NavigateToPhoneNumberEntry
import updatephone.coordinator.NavigateToSecurityCheck
import updatephone.coordinator.NavigationDestination as UpdatePhoneCoordinatorEffect
import updatephone.coordinator.ShowContactSupport
import updatephone.coordinator.ShowDialog
import updatephone.coordinator.ShowSimpleCheckToast
import updatephone.coordinator.ShowToastAndStartPhoneCodeResendTimeout
import updatephone.coordinator.UpdatePhoneCoordinator
import updatephone.coordinator.UpdatePhoneCoordinatorViewState

@AndroidEntryPoint
internal class UpdatePhoneCoordinatorActivity : CoordinatorActivity<UpdatePhoneCoordinatorViewState, UpdatePhoneCoordinatorEffect>() {

    init {
        // Fills the @Inject fields once a context is available, before onCreate.
        addOnContextAvailableListener(app.coordinator2.CoordinatorInjector(this, 33))
    }

    /**
     * Only the ShowContactSupport branch reads this field; reading a lateinit field before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var contactSupportNavigator: ContactSupportNavigator

    @Inject
    lateinit var securityCheckNavigator: SecurityCheckNavigator

    @Inject
    lateinit var toast: ToastPresenter

    /**
     * Passed to viewModel.observe each time the activity reaches STARTED.
     */
    @Inject
    lateinit var eventHandler: EventEmitter

    /**
     * Scoped to this activity and created lazily on first access, so the same instance outlives
     * configuration changes and keeps the flow's progress.
     */
    override val viewModel: UpdatePhoneCoordinator by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collects app events while started: the "PHONE_TAG" Authenticate event carries the link
        // token of the last step.
        lifecycleScope.launch {
            // The block is cancelled when the activity drops below STARTED and runs again from the
            // start on each return, so no events are collected while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.observe(eventHandler)
            }
        }
        // Each result key goes to its own step of the view model.
        registerResultListener("contact_support_required_key") { viewModel.onContactSupportRequiredResult(it) }
        // These run on every onCreate, before the savedInstanceState check, so a recreated
        // activity also routes step results.
        registerResultListener(SecurityCheckFragment.SECURITY_CHECK_KEY) { viewModel.onSecurityCheckResult(it) }
        registerResultListener("phone_code_entry_key") { viewModel.onPhoneCodeEntryResult(it) }
        registerResultListener("passcode_entry_key") { viewModel.onPasscodeEntryResult(it) }
        registerResultListener("phone_number_entry_key") { viewModel.onPhoneNumberEntryResult(it) }
        // A recreated activity keeps the screen it showed.
        if (savedInstanceState == null) viewModel.start()
    }

    override fun handleEffect(effect: UpdatePhoneCoordinatorEffect) {
        when (effect) {
            is NavigateToPhoneCodeEntry -> {
                navigateToFragment {
                    clazz = PhoneCodeEntryFragment::class.java
                    input = effect.input
                    coordinator = AnimationType.Push
                }
            }
            is NavigateToPasscodeEntry -> {
                navigateToFragment {
                    clazz = PasscodeEntryFragment::class.java
                    // Unlike the other steps, the passcode input is built here rather than taken
                    // from the effect: the back button is shown, close is hidden, and
                    // forFindAccount goes into the Verify flow.
                    input = PasscodeEntryInput(PasscodeEntryFlow.Verify(false, effect.forFindAccount), showBack = true, showClose = false)
                    coordinator = AnimationType.Push
                }
            }
            is NavigateToPhoneNumberEntry -> {
                navigateToFragment {
                    clazz = PhoneNumberEntryFragment::class.java
                    input = effect.input
                    coordinator = AnimationType.Push
                }
            }
            is NavigateToContactSupportRequired -> {
                navigateToFragment {
                    clazz = ContactSupportRequiredFragment::class.java
                    // Back is hidden on the find-account path: forFindAccount = true gives
                    // showBack = false.
                    input = ContactSupportRequiredInput(showBack = !effect.forFindAccount)
                    coordinator = AnimationType.Push
                }
            }
            is NavigateToSecurityCheck -> {
                navigateToFragment {
                    clazz = SecurityCheckFragment::class.java
                    input = effect.input
                    coordinator = AnimationType.Push
                }
            }
            is ShowContactSupport -> {
                // Opens support outside the fragment back stack, passing the activity name as a
                // string.
                contactSupportNavigator.launch(this, "UpdatePhoneCoordinatorActivity")

            }
            is NavigateToFindAccount -> {
                // Reuses the phone number screen, so the find-account path differs from a normal
                // number entry only by the input in the effect.
                navigateToFragment {
                    clazz = PhoneNumberEntryFragment::class.java
                    input = effect.input
                    coordinator = AnimationType.Push
                }
            }
            is ShowDialog -> {
                // The activity name doubles as the dialog's fragment tag.
                SimpleDialog.showDialogContent(
                    effect.dialogContent,
                    supportFragmentManager,
                    "UpdatePhoneCoordinatorActivity",
                )
            }
            is ShowSimpleCheckToast -> {
                toast.showToastResource(this, effect.messageRes)
            }
            is NavigateBack -> {
                // With a back stack count of 0 there is nothing to pop, so the whole flow ends as
                // Canceled instead.
                if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack()
                else finishWithOutput(UpdatePhoneCoordinatorOutput.Canceled)
            }
            is Finish -> {
                // There is no separate failure output: success = false reports Canceled, the same
                // as backing out.
                finishWithOutput(
                    if (effect.success) UpdatePhoneCoordinatorOutput.Success
                    else UpdatePhoneCoordinatorOutput.Canceled
                )
            }
            is ShowToastAndStartPhoneCodeResendTimeout -> {
                // The lookup is by the tag "PhoneCodeEntryFragment". If no fragment has that tag,
                // or it is of another type, the safe cast gives null and only the toast shows.
                toast.showToastResource(this, R.string.code_sent_msg)
                (supportFragmentManager.findFragmentByTag("PhoneCodeEntryFragment") as? PhoneCodeEntryFragment)
                    ?.viewModel
                    ?.onAction(SetResendTimeoutEvent(true))
            }

        }
    }

    /**
     * Content and overlay visibility are set on their own, so the overlay can show while the
     * content stays visible.
     */
    override fun renderViewState(viewState: UpdatePhoneCoordinatorViewState) {
        renderContentVisibility(viewState.isContentVisible)
        // The overlay (the full-screen loader) is up while a step waits for the server.
        renderOverlayVisibility(viewState.isOverlayVisible || viewState.isFullScreenLoaderVisible)
    }


    override fun finish() {
        super.finish()
        // Must follow super.finish() to replace the default exit animation: the activity stays in
        // place and fades out.
        overridePendingTransition(R.anim.stay_in_place, R.anim.fade_out)
    }

}
