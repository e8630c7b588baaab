package com.alleria.onboarding.signup.impl.sso.deeplink

import android.os.Bundle
import androidx.activity.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import dagger.hilt.android.AndroidEntryPoint
import helpers.Forages
import javax.inject.Inject
import app.mvi.BaseActivity
import app.onboarding.sso.NavigateToSignUp
import app.onboarding.sso.ShowErrorDialog
import app.onboarding.sso.SsoDeepLinkAction
import sso.SsoDeepLinkStart
import app.onboarding.sso.SsoDeepLinkViewModel
import app.dialog.state.CoordinatorViewState

/**
 * Headless coordinator: it shows only loading and dialogs, and always finishes once the deep link
 * leads to sign-up or an error.
 */
@AndroidEntryPoint
internal class SsoDeepLinkCoordinatorActivity : BaseActivity<CoordinatorViewState, SsoDeepLinkAction>() {

    @Inject
    lateinit var signUpNavigator: Forages
    private val viewModel by viewModels<SsoDeepLinkViewModel>()

    override fun getViewModel(): SsoDeepLinkViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kicks off processing of the deep link
        sendAction(SsoDeepLinkStart)
    }

    override fun renderViewState(viewState: CoordinatorViewState) {
        renderLoading(viewState.loading)
        renderDialog(viewState.dialog)
    }

    override fun handleEffect(effect: SsoDeepLinkAction) {
        when (effect) {
            is NavigateToSignUp -> {
                // Finishing right after launching sign-up keeps this coordinator out of the back
                // stack.
                signUpNavigator.showOnActivity(this, effect.input, null)
                finish()
            }
            is ShowErrorDialog -> {
                SimpleDialog.showDialogContent(
                    dialogContent = effect.dialogContent,
                    fragmentManager = supportFragmentManager,
                    tag = SsoDeepLinkCoordinatorActivity::class.java.simpleName,
                    delegate = { finish() },
                )
            }
        }
    }
}
