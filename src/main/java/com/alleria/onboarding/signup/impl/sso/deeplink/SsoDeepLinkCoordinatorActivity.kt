/*
 * Handles an SSO deep link through SsoDeepLinkViewModel. renderViewState switches content and
 * overlay visibility from the model's state. handleEffect either opens sign-up through
 * SignUpNavigator or shows an error dialog. Both branches end in finish(), at once after the
 * hand-off or when the dialog is dismissed.
 */
package com.alleria.onboarding.signup.impl.sso.deeplink

import android.os.Bundle
import androidx.activity.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import dagger.hilt.android.AndroidEntryPoint
import signup.SignUpNavigator
import javax.inject.Inject
import app.mvi.BaseActivity
import app.onboarding.sso.NavigateToSignUp
import app.onboarding.sso.ShowErrorDialog
import app.onboarding.sso.SsoDeepLinkAction
import app.onboarding.sso.SsoDeepLinkViewModel
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker

@AndroidEntryPoint
internal class SsoDeepLinkCoordinatorActivity : BaseActivity() {

    /**
     * Read only in handleEffect; because it is lateinit, reading it before injection fills it
     * throws.
     */
    @Inject
    lateinit var signUpNavigator: SignUpNavigator
    override val viewModel by viewModels<SsoDeepLinkViewModel>()

    init {
        // Fills the theme and the sign-up navigator once a context is available, before onCreate.
        addOnContextAvailableListener(app.coordinator2.CoordinatorInjector(this, 9))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The deep link is processed when the screen becomes visible (BaseActivity's onStart).
    }

    override fun renderViewState(viewState: ViewState) {
        // The cast assumes every state is a CoordinatorViewState; any other ViewState throws
        // ClassCastException.
        viewState as CoordinatorViewState
        setContentVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }

    override fun handleEffect(effect: ViewStateMarker) {
        when (effect) {
            is NavigateToSignUp -> {
                signUpNavigator.showOnActivity(this, effect.input, null)
                // Finishing right after the hand-off keeps this activity from staying in the back
                // stack under sign-up.
                finish()
            }
            is ShowErrorDialog -> {
                SimpleDialog.showDialogContent(
                    dialogContent = effect.dialogContent,
                    fragmentManager = supportFragmentManager,
                    tag = SsoDeepLinkCoordinatorActivity::class.java.simpleName,
                    onDismiss = { finish() },
                )
            }
        }
    }
}
