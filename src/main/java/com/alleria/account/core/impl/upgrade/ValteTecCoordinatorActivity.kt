package com.alleria.account.core.impl.upgrade

import android.os.Bundle
import androidx.activity.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.coordinator2.CoordinatorInjector
import app.navigation.Navigator
import app.valtetec.ValteTecViewModel
import app.valtetec.ValteTecViewState
import app.valtetec.FinishStep
import app.valtetec.GenericSimpleScreen
import app.valtetec.NavigateToAccountFeatureList
import app.valtetec.NavigateToPersona
import app.valtetec.NavigateToTerms
import app.valtetec.NavigateToTermsPrimer
import app.valtetec.ShowErrorDialog
import app.valtetec.UpgradeScreen
import app.walletonboarding.WalletOnboardingNavigator
import com.alleria.account.core.impl.upgrade.landing.UpgradeLandingFragment
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.navigation.api.state.NoInput
import com.alleria.onboarding.base.api.persona.PersonaFragment
import com.alleria.onboarding.base.api.terms.TermsFragment
import com.alleria.wallet.onboarding.impl.signup.accountfeaturelist.AccountFeatureListFragment
import mvi.CoordinatorActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Activity that hosts the account type upgrade flow.
 */
@AndroidEntryPoint
internal class ValteTecCoordinatorActivity : CoordinatorActivity<ValteTecViewState, UpgradeScreen>() {

    init {
        // Fills the @Inject fields once a context is available, before onCreate.
        addOnContextAvailableListener(CoordinatorInjector(this, 19))
    }

    @Inject lateinit var walletOnboardingNavigator: WalletOnboardingNavigator
    @Inject lateinit var genericNavigator: Navigator

    override val viewModel: ValteTecViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each request key must match the key the child fragment sends its output under; a
        // mismatch drops that output silently.
        registerResultListener(UpgradeLandingFragment.UPGRADE_LANDING_KEY) { viewModel.onUpgradeLandingOutput(it) }
        registerResultListener(PersonaFragment.PERSONA_KEY) { viewModel.onPersonaOutput(it) }
        registerResultListener(TermsFragment.TERMS_KEY) { viewModel.onTermsOutput(it) }
        // Fails fast when the navigator has not been injected yet.
        genericNavigator
        registerResultListener(GenericSimpleFragment.GENERIC_SIMPLE_KEY) { viewModel.onGenericSimpleOutput(it) }
        // Fails fast when the navigator has not been injected yet.
        walletOnboardingNavigator
        registerResultListener(AccountFeatureListFragment.ACCOUNT_FEATURE_LIST_KEY) { viewModel.onAccountFeatureListOutput(it) }

        // The flow opens on the upgrade landing screen.
        startFlow {
            clazz = UpgradeLandingFragment::class.java
            input = NoInput
        }
    }

    /**
     * The cast throws if the view model emits any other ViewState type, so only
     * ValteTecViewState may reach here.
     */
    override fun renderViewState(viewState: ValteTecViewState) = with(viewState) {
        setOverlayContent {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
        // The loading layer stays on under the full-screen loader too, so input stays blocked in
        // both states.
        renderOverlayVisibility(isOverlayVisible || isFullScreenLoaderVisible)
    }

    override fun handleEffect(effect: UpgradeScreen) {
        // The when must cover every subtype the view model emits.
        when (val screen = effect) {
            is NavigateToPersona, is NavigateToTerms -> navigateToFragment {
                app.valtetec.FragmentNavigationAction(screen).invoke(this)
            }
            is NavigateToTermsPrimer, is GenericSimpleScreen, is NavigateToAccountFeatureList ->
                navigateToFragment {
                    app.valtetec.ActivityFragmentNavigation(this@ValteTecCoordinatorActivity, screen).invoke(this)
                }
            is FinishStep -> finish()
            is ShowErrorDialog -> SimpleDialog.showDialogContent(
                screen.dialogContent,
                supportFragmentManager,
                "ValteTecCoordinatorActivity",
            ) { viewModel.onErrorDialogResult(screen) }
            else -> Unit
        }
    }
}
