package com.alleria.account.updateaddress.impl.coordinator

import app.account.addressentry.FinishAction
import addressentry.NavigateBackClicked
import app.account.addressentry.NavigateBackOutput
import app.account.addressentry.NavigateToSelmeZo
import app.account.addressentry.NavigateToAddressEntry
import app.account.addressentry.NavigateToPhoneCodeEntry
import app.account.addressentry.NavigateToPoBoxBlocker
import app.account.addressentry.NavigateToSelectSecondaryAddress
import app.account.addressentry.NavigateToRaltaRel
import app.account.addressentry.PopUpToAddressEntry
import addressentry.PopUpToRoot
import addressentry.ShowErrorDialog
import app.account.addressentry.ShowToastAndResendTimeout
import addressentry.UpdateAddressCoordinatorEffect
import app.account.addressentry.UpdateAddressCoordinatorViewModel
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment
import common.requestKey
import components.ActivityComponentHolder
import app.home.startup.HomeActivityHolder
import injection.ComponentOwner
import javax.inject.Inject
import app.mvi.BaseActivity
import navigation.Navigator
import app.ui.image.CreationExtrasHelper
import app.dialog.state.CoordinatorViewState
import app.comparisontable.ToastPresenter
import viewmodel.ViewModelFactories

/**
 * Hosts the update-address flow, turning each view-model effect into a navigation, toast, dialog
 * or finish, and passing screen results back to the view model.
 */
public class UpdateAddressCoordinatorActivity :
    BaseActivity<UpdateAddressCoordinatorViewModel, CoordinatorViewState, UpdateAddressCoordinatorEffect>(),
    ComponentOwner<Any> {

    @Inject
    lateinit var genericNavigator: Navigator

    @Inject
    lateinit var customToast: ToastPresenter

    @Inject
    lateinit var homeActivityContextProvider: HomeActivityHolder

    var savedStateDelegate: CreationExtrasHelper? = null

    var injected = false

    val componentManager: ActivityComponentHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityComponentHolder(this)
    }

    /**
     * Injection runs once, when a context first becomes available, so the injected fields are set
     * before onCreate reads them; the flag stops a second injection.
     */
    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as UpdateAddressCoordinatorActivityInjector).inject(this)
            }
        }
    }

    /**
     * Created lazily through the factory below, so it is first built after injection has run.
     */
    override val viewModel: UpdateAddressCoordinatorViewModel by viewModels()

    override fun generatedComponent(): Any =
        componentManager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        ViewModelFactories.activityFactory(
            this,
            super.getDefaultViewModelProviderFactory(),
        )

    override fun handleEffect(effect: UpdateAddressCoordinatorEffect) {
        return when (effect) {
            is NavigateBackClicked -> dispatch { it.navigateBack() }

            is NavigateToRaltaRel -> {
                dispatch { it.navigateTo(effect.destination) }
            }

            is ShowToastAndResendTimeout -> {
                customToast.showToastResource(
                    context = this,
                    messageRes = 2131952478,
                )
                PhoneCodeEntryFragment.enableResend(supportFragmentManager)
            }

            is NavigateToAddressEntry -> {
                dispatch { it.navigateTo(effect.destination) }
            }

            is NavigateToPoBoxBlocker -> dispatch { viewModel.onPoBoxBlockerClicked() }

            is NavigateToPhoneCodeEntry -> {
                dispatch { it.navigateTo(effect.destination) }
            }

            is NavigateToSelectSecondaryAddress -> dispatch { it.navigateTo(effect.destination) }

            is NavigateToSelmeZo -> dispatch { it.navigateTo(effect.destination) }

            is PopUpToAddressEntry -> {
                // Two effects call U with 0 and 1; the argument decides how far the back stack is
                // popped, with AddressEntryFragment as the target of the first.
                supportFragmentManager.U(0, "AddressEntryFragment")
            }

            is PopUpToRoot -> {
                // The fragment stack is cleared before the navigator pops to its root, so no
                // fragment is left above the root screen.
                supportFragmentManager.U(1, null)
                dispatch { it.popToRoot() }
            }

            is NavigateBackOutput -> navigateBack()

            is FinishAction -> {
                // The toast is shown before finishing, on the home activity when one is held, so
                // it stays visible after this activity closes; with no message, no toast is shown.
                effect.toastMessageRes?.let {
                    customToast.showToastResource(
                        context = homeActivityContextProvider.activity
                            ?: this,
                        messageRes = it,
                    )
                }
                finishWithResult(effect.output)
            }

            is ShowErrorDialog -> {
                val content = effect.dialogContent
                SimpleDialog.showContentDialog(content, supportFragmentManager, requestKey)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This call runs super.onCreate, so it must come before the result listeners and the
        // content are set up.
        setUpSavedState(savedInstanceState)
        // Each key has to match the key the matching screen sends its result with; for example
        // "verified_address_key" equals RaltaRelFragment.VERIFIED_ADDRESS_KEY.
        registerResultListener("address_search_key") { viewModel.onAddressSearchResult(it) }
        registerResultListener("select_secondary_address_key") { viewModel.onSelectSecondaryAddressResult(it) }
        registerResultListener("verified_address_key") { viewModel.onRaltaRelResult(it) }
        registerResultListener("address_confirmation_key") { viewModel.onSelmeZoResult(it) }
        registerResultListener("address_entry_key") { viewModel.onAddressEntryResult(it) }
        // Reading the navigator fails fast if it has not been injected yet.
        genericNavigator
        registerResultListener("generic_simple_key") { viewModel.onGenericSimpleResult(it) }
        registerResultListener("phone_code_entry_key") { viewModel.onPhoneCodeEntryResult(it) }
        setScreenContent { }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the creation extras held by the delegate so they do not outlive this activity.
        savedStateDelegate?.extras = null
    }

    fun setUpSavedState(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The delegate is created only when the application owns a component; otherwise it stays
        // null, and onDestroy's safe call skips it.
        if (application is ComponentOwner<*>) {
            savedStateDelegate = componentManager.createSavedStateDelegate()
            if (savedStateDelegate!!.isInvalid()) {
                savedStateDelegate!!.extras = defaultViewModelCreationExtras
            }
        }
    }

    override fun renderViewState(viewState: CoordinatorViewState) {
        setContentVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }
}
