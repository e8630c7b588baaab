/*
 * Coordinates the card flow. Effects from WelraVoViewModel drive fragment navigation, dialogs,
 * toasts and the final coordinator output. Fragment results from the card entry form and the
 * security check flow back into the view model as actions. The generated component manager is
 * created lazily under a lock, and effects are collected only while the activity is at least
 * STARTED. Each view state sets the title and overlay visibility.
 */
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
import app.di2.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.ui.image.CreationExtrasHelper
import androidx.core.os.bundleOf
import app.coordinator2.CoordinatorInjector
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.mvi.BaseActivity
import app.securitycheck.ui.ResendTimeoutRestarter
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import app.comparisontable.ToastPresenter
import app.di.ViewModelFactory
import app.dialog.state.ParcelableState
import com.alleria.securitycheck.api.SecurityCheckOutput
import com.alleria.securitycheck.impl.SecurityCheckFragment

class WelraVoCoordinatorActivity : BaseActivity(),
    GeneratedComponentManager<Any> {

    /**
     * Volatile so the unlocked first read in componentManager() sees an instance fully published
     * by another thread.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val componentLock = Any()

    private var injected = false

    @Inject
    lateinit var toast: ToastPresenter

    @Inject
    lateinit var securityCheckNavigator: ResendTimeoutRestarter

    init {
        // The CoordinatorInjector listener is handed this activity once its context becomes
        // available, which happens early in onCreate.
        addOnContextAvailableListener(CoordinatorInjector(this, 14))
    }

    override val viewModel: WelraVoViewModel by viewModels()

    /**
     * The default factory is wrapped by ViewModelFactory.of, and viewModels() above resolves
     * through this property.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactory.of(
            this,
            super.defaultViewModelProviderFactory
        )
    /**
     * Set only when the application is a GeneratedComponentManager, and its extras are cleared
     * again in onDestroy.
     */
    private var extrasHolder: CreationExtrasHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (application is GeneratedComponentManager<*>) {
            extrasHolder = componentManager().getExtrasHelper()
            // A helper that reports itself invalid gets this activity's default creation extras
            // before any view model is built from it.
            if (extrasHolder!!.isInvalid()) {
                extrasHolder!!.extras = defaultViewModelCreationExtras
            }
        }

        // repeatOnLifecycle cancels collection when the activity drops below STARTED and restarts
        // it on return, so no effect is handled while stopped.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect { handleEffect(it) }
            }
        }

        // The card entry form's output (continue with its fields, or close) goes to the view model.
        registerResultListener(CARD_ENTRY_REQUEST_KEY) { output ->
            viewModel.sendAction(WelraVoAction.CardEntryResult(output))
        }
        // A result that is not a SecurityCheckOutput reaches the view model as null through the
        // safe cast.
        registerResultListener(SecurityCheckFragment.SECURITY_CHECK_KEY) { output ->
            viewModel.sendAction(WelraVoAction.SecurityCheckResult(output as? SecurityCheckOutput))
        }

        // A bundle without the SECURITY_CHECK_BUNDLE string passes null to CreatePublicCard.
        supportFragmentManager.setFragmentResultListener(SECURITY_CHECK_REQUEST_KEY, this) { _, bundle ->
            viewModel.sendAction(WelraVoAction.CreatePublicCard(bundle.getString(SECURITY_CHECK_BUNDLE)))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the extras held by the shared helper so they do not outlive this activity.
        extrasHolder?.extras = null
    }

    override fun renderViewState(viewState: ViewState) {
        // The cast throws ClassCastException if the view model ever renders a different state
        // type.
        val typedViewState = viewState as WelraVoViewState
        setTitle(typedViewState.title)

        // While an overlay is shown the content is covered by an empty composable.
        setOverlayContent {
            EmptyContent()
        }
        // The overlay content is reset on every render, and its visibility follows hasOverlay each
        // time.
        setOverlayVisible(typedViewState.hasOverlay)
    }

    override fun handleEffect(effect: ViewStateMarker) {
        val typedEffect = effect as WelraVoEffect
        when (typedEffect) {
            is WelraVoEffect.NavigateToCardEntry -> handleNavigate { showCardEntry(typedEffect.input) }
            is WelraVoEffect.NavigateBackEffect -> handleNavigate { supportFragmentManager.popBackStack() }
            is WelraVoEffect.ShowSecurityCheckEffect -> {
                // The resend timeout is restarted on the fragment manager first, and only then is
                // the toast shown.
                securityCheckNavigator.restartResendTimeout(supportFragmentManager)
                toast.showToastResource(this, R.string.SecurityCheckScreenAdditionalLabel)
            }
            is WelraVoEffect.SucceededEffect -> sendOutput(WelraVoCoordinatorOutput.Succeeded)
            is WelraVoEffect.CanceledEffect -> sendOutput(WelraVoCoordinatorOutput.Canceled)
            is WelraVoEffect.ShowErrorDialog -> {
                SimpleDialog.showContentDialog(
                    typedEffect.content,
                    supportFragmentManager,
                    "WelraVoCoordinatorActivity"
                )
            }
            is WelraVoEffect.BranchBinDetectedEffect -> {
                // The dialog is shown only when a CardEntryFragment is registered under its tag;
                // otherwise the effect is ignored.
                val currentFragment = supportFragmentManager.findFragmentByTag(CardEntryFragment.CARD_ENTRY_KEY)
                if (currentFragment is CardEntryFragment) {
                    currentFragment.showBranchBinDetectedDialog()
                }
            }
            is WelraVoEffect.GenericErrorEffect -> {
                SimpleDialog.showCustomDialog(
                    getString(R.string.GenericErrorDialogTitle),
                    getString(R.string.generic_error_body),
                    positiveButtonText = getString(R.string.generic_ok),
                    fragmentManager = supportFragmentManager
                )
            }
            is WelraVoEffect.CardLockedEffect -> {
                SimpleDialog.showCustomDialog(
                    getString(R.string.GenericErrorDialogTitle),
                    getString(R.string.CPRSDebitCardLockedCardLockedMessage),
                    positiveButtonText = getString(R.string.generic_ok),
                    fragmentManager = supportFragmentManager
                )
            }
        }
    }

    /** Shows the card entry form with [input] (its arguments carry the input under "input_key"). */
    private fun showCardEntry(input: ParcelableState) {
        // If a form is already registered under the tag, the call returns early, so a second copy
        // is never stacked.
        if (supportFragmentManager.findFragmentByTag(CardEntryFragment.CARD_ENTRY_KEY) != null) return
        // The fragment replaces whatever fills android.R.id.content. commitAllowingStateLoss
        // avoids an exception after state is saved, but the transaction can then be lost if the
        // activity is recreated.
        supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(android.R.id.content, CardEntryFragment::class.java, bundleOf(INPUT_KEY to input), CardEntryFragment.CARD_ENTRY_KEY)
            .commitAllowingStateLoss()
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * Double-checked creation: the lock is taken only while no manager exists, and the second null
     * check inside stops two threads from creating separate managers.
     */
    private fun componentManager() = componentManager ?: synchronized(componentLock) {
        componentManager ?: ActivityComponentManager(this).also {
            componentManager = it
        }
    }


    /**
     * These request keys match the results registered in onCreate.
     */
    companion object {
        internal const val CARD_ENTRY_REQUEST_KEY = "card_entry_key"
        internal const val CARD_ENTRY_BUNDLE = "card_entry"
        internal const val SECURITY_CHECK_BUNDLE = "securityCheckBundle"
        internal const val SECURITY_CHECK_REQUEST_KEY = "security_check_request_key"
        const val DEFAULT_INDEX = 0
    }
}
