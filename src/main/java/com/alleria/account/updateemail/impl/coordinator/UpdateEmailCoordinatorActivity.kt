package com.alleria.account.updateemail.impl.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.mvi.BaseActivity
import com.alleria.account.updateemail.impl.R
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import app.dialog.state.CoordinatorViewState
import dagger.hilt.android.AndroidEntryPoint
import app.events2.EventEmitter
import app.statements.ui.FragmentRequestKey
import app.home.startup.HomeActivityHolder
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.Navigator
import securitycheck.SecurityCheckNavigator
import app.comparisontable.ToastPresenter
import updateemail.ContentViewEffect
import updateemail.CoordinatorStarted
import app.updateemail.coordinator.Finish
import updateemail.LoadSettingsContinuation
import app.updateemail.coordinator.NavigateToEmailEntry
import app.updateemail.coordinator.NavigateToGenericSimple
import app.updateemail.coordinator.NavigateToSecurityCheck
import updateemail.ResetSecurityCheck
import app.updateemail.coordinator.ShowErrorDialog
import app.updateemail.coordinator.UpdateEmailViewModel

@AndroidEntryPoint
internal class UpdateEmailCoordinatorActivity : BaseActivity<CoordinatorViewState, ContentViewEffect, UpdateEmailViewModel>() {

    @Inject
    lateinit var customToast: ToastPresenter

    @Inject
    lateinit var homeActivityContextProvider: HomeActivityHolder

    @Inject
    lateinit var securityCheckNavigator: SecurityCheckNavigator

    @Inject
    lateinit var genericNavigator: Navigator

    @Inject
    lateinit var eventEmitter: EventEmitter

    override val viewModel by viewModels<UpdateEmailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners are registered before CoordinatorStarted is sent, so a result delivered right
        // after navigation is not lost.
        registerResultListener("email_entry_key") { viewModel.onEmailEntryResult(it) }
        registerResultListener(securityCheckNavigator.requestKey) { viewModel.onSecurityCheckResult(it) }
        registerResultListener(genericNavigator.requestKey) { viewModel.onGenericResult(it) }
        // Observation runs only while STARTED, so effects are not handled while the activity is
        // stopped and resume on return.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.observe()
            }
        }
        // Sent on every onCreate, including recreation after a configuration change, so the view
        // model receives it more than once.
        sendAction(CoordinatorStarted)
    }

    override fun renderViewState(viewState: CoordinatorViewState) {
        renderEmailState(viewState.isContentVisible)
        renderDialogState(viewState.isOverlayVisible)
    }

    override fun handleEffect(effect: ContentViewEffect) {
        when (effect) {
            is NavigateToEmailEntry -> {
                performNavigation { it.navigate(effect.input) }
            }

            is NavigateToSecurityCheck -> {
                performNavigation {
                    securityCheckNavigator.securityCheck(this, effect.securityCheckInput)
                }
            }

            is NavigateToGenericSimple -> {
                performNavigation {
                    genericNavigator.generic(this, effect.simpleInput)
                }
            }

            is Finish -> {
                // The toast uses the home activity when there is one, so it can stay visible after
                // this activity finishes; otherwise it falls back to this activity.
                effect.toastMessageRes?.let { customToast.showToastResource(homeActivityContextProvider.activity ?: this, it) }
                onToastDismissed(effect.output)
            }

            is ResetSecurityCheck -> {
                // A wrong code restarts the resend timer on the security check screen already
                // shown, rather than opening it again.
                securityCheckNavigator.restartResendTimeout(supportFragmentManager)
                customToast.showToastResource(this, R.string.generic_email_wrong_code)
            }

            is ShowErrorDialog -> SimpleDialog.showDialogContent(effect.dialogContent, supportFragmentManager, FragmentRequestKey.of(this)) {
                viewModel.onErrorDialogDismissed(effect)
            }

            is LoadSettingsContinuation -> {
                SimpleDialog.showActionDialog(
                    getString(R.string.logged_in_limitations_title),
                    getString(R.string.logged_in_limitations_message),
                    getString(R.string.genericButtonGoTo),
                    getString(R.string.changePin_missingPin_actionCancel),
                    closeCallback = { viewModel.onLimitationsConfirmed() },
                    fragmentManager = supportFragmentManager,
                )
            }
        }
    }
}
