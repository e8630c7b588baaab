package com.alleria.wallet.card.impl.welravo.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import welravo.WelraVoAction
import welravo.WelraVoEffect
import welravo.WelraVoViewModel
import welravo.WelraVoViewState
import welravo.EmptyContent
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.wallet.card.api.welravo.coordinator.WelraVoCoordinatorOutput
import com.alleria.wallet.card.impl.R
import com.alleria.wallet.card.impl.welravo.CardFormData
import com.alleria.wallet.card.impl.welravo.entry.CardEntryFragment
import common.errorDialogMessage
import app.di2.ActivityComponentManager
import di.GeneratedComponentManager
import app.ui.image.CreationExtrasHelper
import fragment.currentFragment
import app.coordinator2.CoordinatorInjector
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.mvi.BaseActivity
import app.securitycheck.ui.ResendTimeoutRestarter
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import app.comparisontable.ToastPresenter
import app.ui5.ViewModelFactoryProvider

class WelraVoCoordinatorActivity : BaseActivity(),
    GeneratedComponentManager<Any> {

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val componentLock = Any()

    private var injected = false

    @Inject
    lateinit var toast: ToastPresenter

    @Inject
    lateinit var securityCheckNavigator: ResendTimeoutRestarter

    init {
        // Injection runs once a context is available, before onCreate, so the injected fields are
        // set by then.
        addOnContextAvailableListener(CoordinatorInjector(this))
    }

    override val viewModel: WelraVoViewModel by viewModels()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        ViewModelFactoryProvider.createActivityFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        )
    private var extrasHolder: CreationExtrasHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extras are only wired up when the application exposes a generated component.
        if (application is GeneratedComponentManager<*>) {
            extrasHolder = componentManager().createExtrasHelper()
            if (extrasHolder!!.needsExtras()) {
                extrasHolder!!.extras = defaultViewModelCreationExtras
            }
        }

        // Effects are only collected while STARTED; collection stops when stopped and restarts on
        // the next start.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect { handleEffect(it) }
            }
        }

        // A result without card data still reaches the view model, as a form with every field
        // empty.
        listenForResult(
            CARD_ENTRY_REQUEST_KEY,
            { _, bundle ->
                viewModel.sendAction(
                    WelraVoAction.CardEntry(
                        bundle.getParcelable(
                            CARD_ENTRY_BUNDLE
                        )
                            ?: CardFormData("", "", "", "", "", "", "", "")
                    )
                )
            }
        )

        // The security-check result string may be null; it is passed on unchanged.
        listenForResult(
            securityCheckNavigator.requestKey,
            { _, bundle ->
                viewModel.sendAction(WelraVoAction.CreatePublicCard(bundle.getString(SECURITY_CHECK_BUNDLE)))
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the extras keeps the helper from holding this activity's creation extras after
        // destroy.
        extrasHolder?.extras = null
    }

    override fun renderViewState(viewState: ViewState) {
        val typedViewState = viewState as WelraVoViewState
        setScreenTitle(typedViewState.title)

        // While an overlay is shown the content is replaced by an empty composable, and the bottom
        // bar stays visible.
        if (typedViewState.hasOverlay) {
            setContent {
                EmptyContent()
            }
        } else {
            setContent {
            }
        }
        setBottomBarVisible(typedViewState.showBottomBar || typedViewState.hasOverlay)
    }

    override fun handleEffect(effect: ViewStateMarker) {
        val typedEffect = effect as WelraVoEffect
        when (typedEffect) {
            is WelraVoEffect.NavigateToCardEntry -> navigate { CardEntryFragment.newInstance(typedEffect) }
            is WelraVoEffect.NavigateBackEffect -> navigate { supportFragmentManager.popBackStack() }
            is WelraVoEffect.ShowSecurityCheckEffect -> {
                // Restarting the resend timeout uses the support fragment manager, so it must run
                // before the toast only in order of appearance; both happen on the same effect.
                securityCheckNavigator.restartResendTimeout(supportFragmentManager)
                toast.showToastResource(this, R.string.SecurityCheckScreenAdditionalLabel)
            }
            is WelraVoEffect.SucceededEffect -> finishWithResult(result = WelraVoCoordinatorOutput.Succeeded)
            is WelraVoEffect.CanceledEffect -> finishWithResult(result = WelraVoCoordinatorOutput.Canceled)
            is WelraVoEffect.ShowErrorDialog -> {
                SimpleDialog.showContentDialog(
                    typedEffect.content,
                    supportFragmentManager,
                    "WelraVoCoordinatorActivity"
                )
            }
            is WelraVoEffect.BranchBinDetectedEffect -> {
                // The dialog is only shown when the card entry screen is on top; otherwise the
                // effect is dropped.
                val currentFragment = supportFragmentManager.currentFragment()
                if (currentFragment is CardEntryFragment) {
                    currentFragment.showBranchBinDetectedDialog()
                }
            }
            is WelraVoEffect.GenericErrorEffect -> {
                SimpleDialog.showErrorDialog(
                    getString(R.string.GenericErrorDialogTitle),
                    errorDialogMessage(this),
                    supportFragmentManager
                )
            }
            is WelraVoEffect.CardLockedEffect -> {
                SimpleDialog.showErrorDialog(
                    getString(R.string.CPRSDebitCardLockedCardLockedMessage),
                    errorDialogMessage(this),
                    supportFragmentManager
                )
            }
        }
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * Double-checked locking: the volatile field is read without the lock, and the manager is
     * created at most once under componentLock.
     */
    private fun componentManager() = componentManager ?: synchronized(componentLock) {
        componentManager ?: ActivityComponentManager(this).also {
            componentManager = it
        }
    }


    companion object {
        /**
         * Request key shared with the card entry screen; both sides must use the same value.
         */
        internal const val CARD_ENTRY_REQUEST_KEY = "card_entry_key"
        internal const val CARD_ENTRY_BUNDLE = "card_entry"
        internal const val SECURITY_CHECK_BUNDLE = "securityCheckBundle"
        const val DEFAULT_INDEX = 0
    }
}
