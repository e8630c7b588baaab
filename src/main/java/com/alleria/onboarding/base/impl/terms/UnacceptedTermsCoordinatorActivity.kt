package com.alleria.onboarding.base.impl.terms

import android.os.Bundle
import androidx.activity.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.mvi.BaseActivity
import navigator.Navigator
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import app.comparisontable.ToastPresenter
import app.onboarding.terms.CoordinatorEffect
import app.onboarding.terms.CoordinatorInitAction
import app.onboarding.terms.FinishEffect
import app.onboarding.terms.NavigateToTerms
import app.onboarding.terms.NavigateToTermsPrimer
import unacceptedterms.OnTermsResult
import app.onboarding.terms.ShowErrorDialog
import app.onboarding.terms.ToastEffect
import app.onboarding.terms.UnacceptedTermsViewModel

@AndroidEntryPoint
class UnacceptedTermsCoordinatorActivity : BaseActivity() {

    private val viewModel: UnacceptedTermsViewModel by viewModels()

    @Inject
    lateinit var genericNavigator: Navigator

    @Inject
    lateinit var customToast: ToastPresenter

    override fun getViewModel(): UnacceptedTermsViewModel = viewModel

    override fun handleEffect(effect: ViewStateMarker) {
        // The cast throws ClassCastException if the view model emits any effect that is not a
        // CoordinatorEffect.
        effect as CoordinatorEffect
        when (effect) {
            is ToastEffect -> {
                // The activity finishes right after a toast, so a toast ends the flow.
                customToast.showToastResource(this, R.string.universal_something_went_wrong)
                finish()
            }

            is NavigateToTerms -> withNavController { navController ->
                genericNavigator.navigate(navController, effect.input)
            }

            is NavigateToTermsPrimer -> {
                val data = effect.data
                // The value is copied out before the lambda so the navigation uses this effect's
                // data.
                withNavController { navController -> navController.navigate(data) }
            }

            is FinishEffect -> finishFlow()
            is ShowErrorDialog -> SimpleDialog.showContentDialog(
                effect.dialogContent,
                supportFragmentManager,
                "UnacceptedTermsCoordinatorActivity",
            )
        }
    }

    override fun renderViewState(viewState: ViewState) {
        // The cast throws if the state is not a CoordinatorViewState.
        with(viewState as CoordinatorViewState) {
            contentVisible = isContentVisible
            overlayVisible = isOverlayVisible
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(genericNavigator) {
            // Registered before the init dispatch so results that arrive early are not lost.
            registerResultListener("generic_simple_key") { finish() }
            // Terms results go back to the view model rather than being handled here.
            registerResultListener("terms_key") { result -> dispatch(OnTermsResult(result)) }
        }
        // This is dispatched once per onCreate, so it runs again after recreation.
        dispatch(CoordinatorInitAction)
    }
}
