package com.alleria.account.updatephone.impl.coordinator

import activityaction.ActivityAction
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.mvi.BaseActivity
import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput
import com.alleria.account.updatephone.impl.R
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.eventhandler.api.models.Authenticate
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment
import com.alleria.wallet.valsavex.impl.landing.LandingScreenLambda
import composeruntime.ComposableLambda
import contactsupport.launch
import dagger.hilt.android.AndroidEntryPoint
import dialogs.DialogResultHandler
import effectaction.EffectAction
import eventhandler.EventHandler
import events.AppEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import security.SecurityCheckNavigator
import support.ContactSupportNavigator
import app.comparisontable.ToastPresenter
import updatephone.AppEventCollector
import updatephone.coordinator.AuthenticateUpdatePhone
import updatephone.Dismiss
import updatephone.coordinator.Finish
import updatephone.FragmentResultHandler
import updatephone.coordinator.NavigateToContactSupportRequired
import updatephone.coordinator.NavigateToFindAccount
import updatephone.coordinator.NavigateToPasscodeEntry
import updatephone.coordinator.NavigateToPhoneCodeEntry
import updatephone.coordinator.NavigateToPhoneNumberEntry
import updatephone.ShowAuthError
import updatephone.ShowContactSupport
import updatephone.ShowDialog
import updatephone.coordinator.ShowSimpleCheckToast
import updatephone.coordinator.ShowToastAndStartPhoneCodeResendTimeout
import updatephone.coordinator.UpdatePhoneCoordinator
import updatephone.UpdatePhoneCoordinatorComposables
import updatephone.UpdatePhoneCoordinatorEffect
import updatephone.coordinator.UpdatePhoneCoordinatorViewState
import valueaction.ValueAction

/**
 * Android activity that runs the phone-update flow: it forwards app events and fragment results to
 * the view model and carries out the effects that come back.
 */
@AndroidEntryPoint
internal class UpdatePhoneCoordinatorActivity : BaseActivity<UpdatePhoneCoordinator, UpdatePhoneCoordinatorEffect, UpdatePhoneCoordinatorViewState>() {

    @Inject
    lateinit var contactSupportNavigator: ContactSupportNavigator

    @Inject
    lateinit var securityCheckNavigator: SecurityCheckNavigator

    @Inject
    lateinit var toast: ToastPresenter

    @Inject
    lateinit var eventHandler: EventHandler

    override val viewModel: UpdatePhoneCoordinator by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts collecting app events when the activity is created. Each one is passed to
        // handleAppEvent.
        lifecycleScope.launch(block = AppEventCollector(this, null))
        // Each result key gets its own handler index, so the order of keys and indices must stay
        // matched.
        listenForResult("contact_support_required_key", FragmentResultHandler(this, 0))
        listenForResult(securityCheckNavigator.resultKey, FragmentResultHandler(this, 1))
        listenForResult("phone_code_entry_key", FragmentResultHandler(this, 2))
        listenForResult("passcode_entry_key", FragmentResultHandler(this, 3))
        listenForResult("phone_number_entry_key", FragmentResultHandler(this, 4))
    }

    // Only phone authentication requests are handled here.
    internal suspend fun handleAppEvent(event: AppEvent) {
        // Ignores every event except Authenticate with the "PHONE_TAG" tag and leaves those events
        // unconsumed.
        if (event !is Authenticate || event.tag != "PHONE_TAG") {
            return
        }
        // The event is consumed before it reaches the view model, so the same authentication
        // result is handled only once.
        eventHandler.consume()
        viewModel.handleEvent(AuthenticateUpdatePhone(event.result))
    }

    override fun handleEffect(effect: UpdatePhoneCoordinatorEffect) {
        when (effect) {
            is NavigateToPhoneCodeEntry -> {
                // Navigation effects run as numbered actions. The number picks the destination, so
                // it must not be reused between branches.
                performAction(EffectAction(effect, 22))
            }
            is NavigateToPasscodeEntry -> {
                performAction(ValueAction(effect.forFindAccount, 15))
            }
            is NavigateToPhoneNumberEntry -> {
                performAction(EffectAction(effect, 23))

            }
            is NavigateToContactSupportRequired -> {
                performAction(ValueAction(effect.forFindAccount, 16))



            }
            is ShowContactSupport -> {
                // The activity name is passed as the source label for the support screen.
                contactSupportNavigator.launch(this, "UpdatePhoneCoordinatorActivity")

            }
            is NavigateToFindAccount -> {
                performAction(EffectAction(effect, 24))

            }
            is ShowAuthError -> {
                performAction(ActivityAction(12, this, effect.message))
            }
            is ShowDialog -> {
                // The activity name doubles as the dialog's fragment tag. The dialog result comes
                // back through handler 28 together with the original effect.
                SimpleDialog.show(
                    effect.dialogContent,
                    supportFragmentManager,
                    "UpdatePhoneCoordinatorActivity",
                    DialogResultHandler(28, effect, this)
                )
            }
            is ShowSimpleCheckToast -> {
                toast.showToastResource(this, effect.messageRes)
            }
            is Dismiss -> dismissCoordinator()
            is Finish -> {
                // The success flag decides whether the caller receives Success or Canceled.
                finishWithOutput(
                    if (effect.success) UpdatePhoneCoordinatorOutput.Success
                    else UpdatePhoneCoordinatorOutput.Canceled
                )
            }
            is ShowToastAndStartPhoneCodeResendTimeout -> {
                // Shows the confirmation, then restarts the resend countdown on the phone code
                // entry screen.
                toast.showToastResource(this, R.string.code_sent_msg)
                PhoneCodeEntryFragment.startPhoneCodeResendTimeout(supportFragmentManager)
            }

        }
    }

    override fun renderViewState(viewState: UpdatePhoneCoordinatorViewState) {
        renderHeader(viewState.header)
        val showOverlay = viewState.showOverlay
        if (showOverlay) {
            // While the landing overlay is shown, the loading state is also forced on.
            setOverlayContent(ComposableLambda(LandingScreenLambda(this, 12), 1530767696, true))
        } else {
            setOverlayContent(UpdatePhoneCoordinatorComposables.defaultOverlay)
        }
        // Shows loading when the state is loading or the overlay is up.
        setLoading(viewState.isLoading || showOverlay)
    }


    override fun finish() {
        super.finish()
        // Applied after super.finish(), so the exit uses the stay-in-place and fade-out
        // animations.
        overridePendingTransition(R.anim.stay_in_place, R.anim.fade_out)
    }

}
