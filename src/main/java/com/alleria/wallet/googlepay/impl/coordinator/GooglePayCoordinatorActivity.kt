/*
 * Hosts the coordinator flow. The view model emits navigation effects, and handleEffect turns each
 * one into a fragment, the set-PIN screen, or the end of the activity. Each screen's result comes
 * back through a handler registered in onCreate that forwards it to the matching view-model
 * method. Injection runs once when the context becomes available, so walletCardNavigator is set
 * before onCreate reads its key. The component manager is created lazily under a lock, and
 * onCreate keeps a creation-extras helper that onDestroy clears.
 */
package com.alleria.wallet.googlepay.impl.coordinator

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.coordinator2.CoordinatorInjector
import app.dialog.state.CoordinatorViewState
import app.di2.ActivityComponentManager
import app.googlepay.BlockerAction
import app.googlepay.GooglePayCoordinatorViewModel
import app.googlepay.GooglePayNavigation
import app.googlepay.NavigateToAddCardToGooglePay
import app.googlepay.NavigateToGooglePayPrompt
import app.googlepay.NavigateToGooglePaySuccess
import app.googlepay.NavigateToSetPin
import mvi.CoordinatorActivity
import com.alleria.navigation.api.state.NoInput
import app.ui.image.CreationExtrasHelper
import app.di.ViewModelFactory
import com.alleria.wallet.googlepay.impl.addcard.AddCardToGooglePayFragment
import com.alleria.wallet.googlepay.impl.prompt.GooglePayPromptFragment
import com.alleria.wallet.googlepay.impl.success.GooglePaySuccessFragment
import dagger.hilt.internal.GeneratedComponentManager
import walletcard.WalletCardNavigator
import javax.inject.Inject

/**
 * Coordinator host activity that orchestrates the Google Pay flow.
 */
class GooglePayCoordinatorActivity : CoordinatorActivity<CoordinatorViewState, GooglePayNavigation>(), GeneratedComponentManager<Any> {

    /**
     * Set by the injector that inject() runs, which happens inside super.onCreate and before
     * setPinKey is read.
     */
    @Inject
    internal lateinit var walletCardNavigator: WalletCardNavigator

    /**
     * Assigned only when the application is a GeneratedComponentManager; otherwise it stays null
     * and onDestroy skips it.
     */
    var creationExtrasHelper: CreationExtrasHelper? = null

    init {
        // ComponentActivity fires this listener at the start of its onCreate, so the fields are
        // injected before onCreate uses them.
        addOnContextAvailableListener { inject() }
    }

    /**
     * viewModels() takes the defaultViewModelProviderFactory override below, so the view model is
     * built through ViewModelFactory.
     */
    override val viewModel: GooglePayCoordinatorViewModel by viewModels()

    override fun renderViewState(viewState: CoordinatorViewState) {
        renderContentVisibility(viewState.isContentVisible)
        renderOverlayVisibility(viewState.isOverlayVisible)
    }

    /**
     * Each effect maps to one destination. For example, NavigateToGooglePaySuccess opens
     * GooglePaySuccessFragment with NoInput, and BlockerAction ends the whole flow.
     */
    override fun handleEffect(effect: GooglePayNavigation) {
        when (effect) {
            is NavigateToSetPin -> navigate {
                // Shown on this activity's fragment manager; its result returns under
                // walletCardNavigator.setPinKey.
                walletCardNavigator.navigateToSetPinScreen(supportFragmentManager, effect.input)
            }
            is NavigateToAddCardToGooglePay -> navigateToFragment {
                clazz = AddCardToGooglePayFragment::class.java
                // Only the add-card step takes input from the effect; the success and prompt
                // screens get NoInput.
                input = effect.input
            }
            is NavigateToGooglePaySuccess -> navigateToFragment {
                clazz = GooglePaySuccessFragment::class.java
                input = NoInput
            }
            is NavigateToGooglePayPrompt -> navigateToFragment {
                clazz = GooglePayPromptFragment::class.java
                input = NoInput
            }
            is BlockerAction -> finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Found only if it was added under this exact tag; if it is missing or of another type,
        // the result is dropped.
        val fragment = supportFragmentManager.findFragmentByTag("AddCardToGooglePayFragment") as? AddCardToGooglePayFragment
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs super.onCreate, and with it injection, before the handlers below use
        // walletCardNavigator.
        performOnCreate(savedInstanceState)
        // Register fragment result listeners
        registerResultHandler(GooglePayPromptFragment.GOOGLE_PAY_PROMPT_KEY) { viewModel.onPromptOutput(it) }
        registerResultHandler(GooglePaySuccessFragment.GOOGLE_PAY_SUCCESS_KEY) { viewModel.onSuccessOutput(it) }
        // Fails fast when the navigator has not been injected yet.
        walletCardNavigator
        // This key comes from the navigator, unlike the companion-object keys of the local
        // fragments.
        registerResultHandler(walletCardNavigator.setPinKey) { viewModel.onSetPinOutput(it) }
        registerResultHandler(AddCardToGooglePayFragment.ADD_CARD_TO_GOOGLE_PAY_KEY) { viewModel.onAddCardOutput(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release the creation extras kept for view model creation.
        val contextHelper = creationExtrasHelper
        if (contextHelper != null) {
            // Cleared so the helper stops holding the default creation extras this activity stored
            // in it.
            contextHelper.extras = null
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactory.of(
            this,
            super.defaultViewModelProviderFactory
        )

    /**
     * Volatile, so a manager written inside the lock is visible to threads that read it without
     * the lock.
     */
    @Volatile
    private var _componentManager: ActivityComponentManager? = null

    val componentManager: ActivityComponentManager
        get() {
            // The unlocked check skips locking once the manager exists; the second check stops two
            // threads from both creating one.
            if (_componentManager == null) {
                synchronized(lock) {
                    if (_componentManager == null) {
                        _componentManager = ActivityComponentManager(this)
                    }
                }
            }
            return _componentManager!!
        }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Initialized during construction, so it exists before componentManager can first be read.
     */
    private val lock = Any()

    /**
     * Keeps a repeated context-available callback from injecting twice.
     */
    private var injected = false

    private fun inject() {
        if (!injected) {
            injected = true
            CoordinatorInjector(this, 10).onContextAvailable(this)
        }
    }

    private fun performOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val contextHelper = componentManager.getExtrasHelper()
            creationExtrasHelper = contextHelper
            // Filled with this activity's default creation extras only when the helper reports
            // itself invalid; a valid helper keeps what it has.
            if (contextHelper.isInvalid()) {
                contextHelper.extras = defaultViewModelCreationExtras
            }
        }
    }

}
