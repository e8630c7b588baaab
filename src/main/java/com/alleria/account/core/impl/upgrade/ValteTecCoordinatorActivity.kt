package com.alleria.account.core.impl.upgrade

import app.mvi.BaseActivity
import android.os.Bundle
import androidx.activity.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import navigation.Navigator
import ui.fragmentRequestKey
import app.valtetec.ValteTecViewModel
import app.valtetec.ValteTecViewState
import app.valtetec.FinishStep
import app.valtetec.GenericSimpleScreen
import upgradeflow.NavigateBack
import app.valtetec.NavigateToAccountFeatureList
import app.valtetec.NavigateToPersona
import app.valtetec.NavigateToTerms
import app.valtetec.NavigateToTermsPrimer
import app.valtetec.ShowErrorDialog
import upgradeflow.ShowKycStillProcessing
import app.valtetec.UpgradeScreen
import wallet.WalletOnboardingNavigator

/**
 * Activity that hosts the account type upgrade flow.
 */
@AndroidEntryPoint
internal class ValteTecCoordinatorActivity : BaseActivity() {

    @Inject lateinit var walletOnboardingNavigator: WalletOnboardingNavigator
    @Inject lateinit var genericNavigator: Navigator

    override val viewModel: ValteTecViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each request key must match the key the child fragment sends its output under; a
        // mismatch drops that output silently.
        fragmentNavigation("upgrade_landing_key") { viewModel.onUpgradeLandingOutput(it) }
        fragmentNavigation("persona_key") { viewModel.onPersonaOutput(it) }
        fragmentNavigation("terms_key") { viewModel.onTermsOutput(it) }
        // Fails fast when the navigator has not been injected yet.
        genericNavigator
        fragmentNavigation("generic_simple_key") { viewModel.onGenericSimpleOutput(it) }
        // Fails fast when the navigator has not been injected yet.
        walletOnboardingNavigator
        fragmentNavigation("account_feature_list_key") { viewModel.onAccountFeatureListOutput(it) }

        // Starts with empty content so nothing is drawn until the first view state arrives.
        setScreenContent {}
    }

    /**
     * The cast throws if the view model emits any other ViewState type, so only
     * ValteTecViewState may reach here.
     */
    override fun renderViewState(viewState: ViewState) = with(viewState as ValteTecViewState) {
        if (isFullScreenLoaderVisible) {
            // Back from the loader leaves the flow instead of being swallowed while loading.
            setScreenContent { FullScreenLoader(onBackClick = { navigateBack() }) }
        } else {
            setScreenContent {}
        }
        // The loading flag stays on under the full-screen loader too, so input stays blocked in
        // both states.
        setLoadingVisible(isOverlayVisible || isFullScreenLoaderVisible)
    }

    override fun handleEffect(effect: ViewStateMarker) {
        // The cast throws on any effect that is not an UpgradeScreen; the when must cover every
        // subtype the view model emits.
        when (val screen = effect as UpgradeScreen) {
            is ShowKycStillProcessing -> navigate { KycStillProcessingFragment() }
            is NavigateToPersona -> navigate { screen.createFragment() }
            is NavigateToTermsPrimer -> navigate { walletOnboardingNavigator.termsPrimer(screen) }
            is NavigateToTerms -> navigate { screen.createFragment() }
            is GenericSimpleScreen -> navigate { genericNavigator.simpleScreen(screen) }
            is NavigateToAccountFeatureList -> navigate { walletOnboardingNavigator.accountFeatureList(screen) }
            is NavigateBack -> navigateBack()
            is FinishStep -> finish()
            is ShowErrorDialog -> SimpleDialog.show(
                screen.dialogContent,
                supportFragmentManager,
                fragmentRequestKey(),
            ) { viewModel.onErrorDialogResult(screen) }
        }
    }
}
