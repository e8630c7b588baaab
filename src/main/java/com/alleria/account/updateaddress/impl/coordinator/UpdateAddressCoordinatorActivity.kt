/*
 * Runs the update-address flow as a coordinator activity. Its view model emits effects, and
 * handleEffect turns each one into a pushed screen, a back step, a toast, a dialog or finishing
 * with output. Child screens send results under fixed keys, and the listeners registered in
 * onCreate forward each result to a matching view model method, which then decides the next
 * effect. The first screen is chosen in onCreate from the view model's start address. The view
 * state only toggles the visibility of content and overlay.
 */
package com.alleria.account.updateaddress.impl.coordinator

import app.account.addressentry.FinishAction
import app.account.addressentry.NavigateBackOutput
import app.account.addressentry.NavigateToSelmeZo
import app.account.addressentry.NavigateToAddressEntry
import app.account.addressentry.NavigateToPhoneCodeEntry
import app.account.addressentry.NavigateToPoBoxBlocker
import app.account.addressentry.NavigateToSelectSecondaryAddress
import app.account.addressentry.NavigateToRaltaRel
import app.account.addressentry.PopUpToAddressEntry
import app.account.addressentry.ShowErrorDialog
import app.account.addressentry.ShowToastAndResendTimeout
import app.account.addressentry.AddressEvent as UpdateAddressCoordinatorEffect
import app.account.addressentry.UpdateAddressCoordinatorViewModel
import android.os.Bundle
import androidx.activity.viewModels
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryFragment
import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchFragment
import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchInput
import com.alleria.account.updateaddress.impl.addresssearch.SelectSecondaryAddressFragment
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelFragment
import com.alleria.account.updateaddress.impl.selmezo.SelmeZoFragment
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment
import app.statements.ui.FragmentRequestKey
import app.home.startup.HomeActivityHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mvi.CoordinatorActivity
import app.navigation.Navigator
import app.dialog.state.CoordinatorViewState
import app.comparisontable.ToastPresenter

@AndroidEntryPoint
public class UpdateAddressCoordinatorActivity :
    CoordinatorActivity<CoordinatorViewState, UpdateAddressCoordinatorEffect>() {

    @Inject
    lateinit var genericNavigator: Navigator

    /**
     * Shows the resend-timeout toast and the optional toast of a finish action.
     */
    @Inject
    lateinit var customToast: ToastPresenter

    /**
     * Gives the live home activity, if any, so a finishing toast can use its context instead of
     * this activity's, which closes right after.
     */
    @Inject
    lateinit var homeActivityContextProvider: HomeActivityHolder

    /**
     * Injection runs once, when a context first becomes available, so the injected fields are set
     * before onCreate reads them.
     */
    init {
        addOnContextAvailableListener(app.coordinator2.CoordinatorInjector(this, 34))
    }

    /**
     * Obtained with viewModels(), so it is scoped to this activity and kept across configuration
     * changes; it supplies the effects and view state handled below.
     */
    override val viewModel: UpdateAddressCoordinatorViewModel by viewModels()

    /**
     * Called for each effect from the view model; every navigation branch pushes with the Push
     * animation, and most pass the effect's own input to the new screen unchanged.
     */
    override fun handleEffect(effect: UpdateAddressCoordinatorEffect) {
        when (effect) {
            is NavigateToRaltaRel -> navigateToFragment {
                clazz = RaltaRelFragment::class.java
                input = effect.input
                coordinator = AnimationType.Push
            }

            is ShowToastAndResendTimeout -> {
                // Shows a fixed toast, then calls enableResend on the phone code entry screen,
                // found through the support fragment manager.
                customToast.showToastResource(
                    context = this,
                    resId = 2131952478,
                )
                PhoneCodeEntryFragment.enableResend(supportFragmentManager)
            }

            is NavigateToAddressEntry -> navigateToFragment {
                clazz = AddressEntryFragment::class.java
                input = effect.input
                coordinator = AnimationType.Push
            }

            is NavigateToPoBoxBlocker -> {
                // The view model is told first; the pushed generic screen gets an input built here
                // from resource values, not one taken from the effect.
                viewModel.onPoBoxBlockerClicked()
                navigateToFragment {
                    clazz = GenericSimpleFragment::class.java
                    input = GenericSimpleInput(
                        a = null,
                        b = StringOrResValue.ResValue(2131953126),
                        c = 2131231186,
                        d = StringOrResValue.ResValue(2131953127),
                        g = StringOrResValue.ResValue(2131953479),
                        h = true,
                        i = true,
                    )
                    coordinator = AnimationType.Push
                }
            }

            is NavigateToPhoneCodeEntry -> navigateToFragment {
                clazz = PhoneCodeEntryFragment::class.java
                input = effect.input
                coordinator = AnimationType.Push
            }

            is NavigateToSelectSecondaryAddress -> navigateToFragment {
                clazz = SelectSecondaryAddressFragment::class.java
                input = effect.input
                coordinator = AnimationType.Push
            }

            is NavigateToSelmeZo -> navigateToFragment {
                clazz = SelmeZoFragment::class.java
                // This screen gets the effect's addressUpdate rather than an input field.
                input = effect.addressUpdate
                coordinator = AnimationType.Push
            }

            is PopUpToAddressEntry -> {
                // Goes back to the entry screen, which stays, so the address can be changed.
                popBack(AddressEntryFragment::class.java.simpleName, false)
            }

            is NavigateBackOutput -> {
                // While any entry is on the back stack this steps back one screen; with an empty
                // stack, as on the first screen, the activity finishes with the output of a
                // default FinishAction.
                if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack()
                else finishWithOutput(FinishAction().output)
            }

            is FinishAction -> {
                // When no message resource is set, no toast is shown and the flow just finishes.
                effect.toastMessageRes?.let {
                    // Uses the home activity's context when the holder returns one, else this
                    // activity.
                    customToast.showToastResource(
                        context = homeActivityContextProvider.activity
                            ?: this,
                        resId = it,
                    )
                }
                finishWithOutput(effect.output)
            }

            is ShowErrorDialog -> {
                val content = effect.dialogContent
                // Shown on the activity's fragment manager under a request key built from this
                // activity.
                SimpleDialog.showContentDialog(content, supportFragmentManager, FragmentRequestKey.of(this))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The result listeners are registered before startFlow, so they are in place before the
        // first screen can send anything.
        super.onCreate(savedInstanceState)
        // Each key has to match the key the matching screen sends its result with; for example
        // "verified_address_key" equals RaltaRelFragment.VERIFIED_ADDRESS_KEY.
        registerResultListener("address_search_key") { viewModel.onAddressSearchResult(it) }
        registerResultListener("select_secondary_address_key") { viewModel.onSelectSecondaryAddressResult(it) }
        registerResultListener("verified_address_key") { viewModel.onRaltaRelResult(it) }
        registerResultListener("address_confirmation_key") { viewModel.onSelmeZoResult(it) }
        registerResultListener("address_entry_key") { viewModel.onAddressEntryResult(it) }
        registerResultListener("generic_simple_key") { viewModel.onGenericSimpleResult(it) }
        registerResultListener("phone_code_entry_key") { viewModel.onPhoneCodeEntryResult(it) }
        // The flow opens at manual entry when the caller gave an address, else at the search.
        val address = viewModel.startAddress
        startFlow {
            if (address != null) {
                clazz = AddressEntryFragment::class.java
                // The view model builds the entry screen's input from the start address.
                input = viewModel.startEntryInput(address)
            } else {
                clazz = AddressSearchFragment::class.java
                // Search starts from a default input.
                input = AddressSearchInput()
            }
        }
    }

    /**
     * Only the two visibility flags of the state are applied here.
     */
    override fun renderViewState(viewState: CoordinatorViewState) {
        renderContentVisibility(viewState.isContentVisible)
        renderOverlayVisibility(viewState.isOverlayVisible)
    }
}
