/*
 * Runs the unaccepted-terms flow in one activity. On create it registers navigator result
 * listeners for the primer and term screens, then dispatches CardFetchedAction to the view model.
 * The view model answers in two ways. Effects reach handleEffect, which pushes a fragment, shows a
 * toast or dialog, pops a screen, or finishes the activity. View states reach renderViewState,
 * which toggles content and overlay visibility. Each screen's output comes back through a listener
 * as an action, so the view model picks the next step.
 */
package com.alleria.onboarding.base.impl.terms

import app.coordinator2.CoordinatorInjector
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.onboarding.base.api.terms.TermsFragment
import androidx.activity.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.mvi.BaseActivity
import app.navigation.Navigator
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import app.comparisontable.ToastPresenter
import app.onboarding.terms.CoordinatorEffect
import app.onboarding.terms.CardFetchedAction
import app.onboarding.terms.CardEntryEvent
import app.onboarding.terms.CloseClickedAction
import com.alleria.generic.api.GenericSimpleOutput
import app.onboarding.terms.BackEffect
import com.alleria.onboarding.base.api.terms.TermsOutput
import app.onboarding.terms.FinishEffect
import app.onboarding.terms.NavigateToTerms
import app.onboarding.terms.NavigateToTermsPrimer
import app.onboarding.terms.ShowErrorDialog
import app.onboarding.terms.ToastEffect
import app.onboarding.terms.UnacceptedTermsViewModel

@AndroidEntryPoint
class UnacceptedTermsCoordinatorActivity : BaseActivity() {

    init {
        // Fills the @Inject fields once a context is available, before onCreate.
        addOnContextAvailableListener(CoordinatorInjector(this, 28))
    }

    override val viewModel: UnacceptedTermsViewModel by viewModels()

    @Inject
    lateinit var genericNavigator: Navigator

    @Inject
    lateinit var customToast: ToastPresenter

    override fun handleEffect(effect: ViewStateMarker) {
        // The cast narrows the marker so the when can match the coordinator effect types. A marker
        // of any other type throws ClassCastException here.
        effect as CoordinatorEffect
        // BackEffect pops the top screen and finishes the activity only when the back stack was
        // already empty, so back from the first pushed screen still closes the flow.
        when (effect) {
            is ToastEffect -> {
                // A toast effect ends the flow: the generic error message is shown, then the
                // activity closes.
                customToast.showToastResource(this, R.string.universal_something_went_wrong)
                finish()
            }

            is NavigateToTerms -> showScreen(TermsFragment(), effect.input)

            is NavigateToTermsPrimer -> showScreen(GenericSimpleFragment(), effect.input)

            is FinishEffect -> finish()
            is BackEffect -> if (!supportFragmentManager.popBackStackImmediate()) finish()
            is ShowErrorDialog -> SimpleDialog.showContentDialog(
                effect.dialogContent,
                supportFragmentManager,
                "UnacceptedTermsCoordinatorActivity",
            )
        }
    }

    // Shows a screen of the flow over the previous one; back returns to it.
    private fun showScreen(fragment: Fragment, input: Parcelable) {
        // The input is stored in the fragment arguments under "input_key", so it survives fragment
        // recreation.
        fragment.arguments = bundleOf("input_key" to input)
        // Each screen replaces whatever fills the activity root view. addToBackStack lets
        // BackEffect's pop undo the step. commit is asynchronous, so the fragment appears after
        // this returns.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit()
    }

    override fun renderViewState(viewState: ViewState) {
        // The cast throws if the view model emits a state that is not a CoordinatorViewState.
        with(viewState as CoordinatorViewState) {
            setContentVisible(isContentVisible)
            setOverlayVisible(isOverlayVisible)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(genericNavigator) {
            // Registered before the init dispatch so results that arrive early are not lost.
            // The primer's continue opens the first term; its other outputs end the flow.
            registerResultListener("generic_simple_key") { result -> viewModel.launchEffect(CloseClickedAction(result as GenericSimpleOutput)) }
            // Every terms screen result is turned into a CardEntryEvent carrying the TermsOutput.
            registerResultListener("terms_key") { result -> viewModel.launchEffect(CardEntryEvent(result as TermsOutput)) }
        }
        // This runs on every onCreate, whether or not there is saved state.
        viewModel.launchEffect(CardFetchedAction)
    }
}
