/*
 * Packs many small callbacks into one Function1 and picks the one to run by the integer kind,
 * casting the captured payload and the argument p1 to the types that branch expects. The branches
 * fall into three groups. Some fill a mutable ScreenConfig, SheetHolder or NavigationConfig in
 * place and return Unit. Some return a new copy of an immutable state holder or preferences
 * object, with fields taken from the payload. The rest launch a coroutine, to deliver a finish
 * output or to load an announcement. A given instance must always get the argument type its kind
 * expects, because a mismatch throws ClassCastException.
 */
package app.actions2

import androidx.lifecycle.viewModelScope
import app.maintenance.ActiveMaintenanceCollector
import app.maintenance.ActiveMaintenanceFinishAction
import app.maintenance.ActiveMaintenanceViewModel
import app.maintenance.NavigateToActiveMaintenanceFragment
import app.teldedex.ValnoDexFinishAction
import app.teldedex.ValnoDexOutputCoroutine
import app.teldedex.ValnoDexViewModel
import announcements.AnnouncementDependencies
import announcements.LoadAnnouncement
import app.atm.locator.PermissionInitializedEvent
import app.valsavex.navigation.NavigateToValsaVexPinEntryBottomSheet
import app.screen.ScreenState
import app.navigation.sheet.NavigationConfig
import app.navigation.sheet.ScreenConfig
import app.navigation.sheet.SheetHolder
import com.alleria.navigation.api.configuration.AnimationType
import workplace.effects.OrganizationSearchFlowType
import onboarding.signup.HandleCardActivationOutput
import onboarding.signup.InitializeForSsoSignUp
import onboarding.signup.NavigateToCitySearch
import onboarding.signup.NavigateToDuplicateEmailBottomSheet
import onboarding.signup.NavigateToOrganizationSearchLanding
import onboarding.signup.NavigateToPhoneCodeEntry
import onboarding.signup.NavigateToSignUpLocationSelect
import onboarding.signup.NavigateToSsoWebView
import onboarding.signup.NavigateToTerms
import onboarding.signup.NavigateToWelcome
import onboarding.signup.OrganizationSearchRequest
import com.alleria.home.api.maintenance.ActiveMaintenanceCoordinatorInput
import com.alleria.home.api.maintenance.ActiveMaintenanceFragmentInput
import com.alleria.home.api.maintenance.ActiveMaintenanceFragmentOutput
import com.alleria.home.impl.maintenance.ActiveMaintenanceCoordinatorActivity
import com.alleria.home.impl.maintenance.ActiveMaintenanceFragment
import com.alleria.models.api.common.CommonPreferences
import com.alleria.models.api.locations.LocationSelectionFlow
import com.alleria.models.api.searchlocations.SearchLocation
import com.alleria.onboarding.base.api.entry.name.NameEntryOutput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetFragment
import com.alleria.onboarding.base.api.terms.TermsFragment
import com.alleria.onboarding.base.api.welcome.WelcomeFragment
import com.alleria.onboarding.signup.api.citysearch.CitySearchInput
import com.alleria.onboarding.signup.api.locationsearch.LocationSearchInput
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchInput
import com.alleria.onboarding.signup.impl.cardprompt.SignUpInstantCardPromptOutput
import com.alleria.onboarding.signup.impl.citysearch.CitySearchFragment
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder
import com.alleria.onboarding.signup.impl.locationsearch.LocationSearchFragment
import com.alleria.onboarding.signup.impl.locationsearch.LocationSearchStateHolder
import com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchFragment
import com.alleria.onboarding.signup.impl.orgsearch.landing.OrganizationSearchLandingFragment
import com.alleria.onboarding.signup.impl.orgsearch.landing.OrganizationSearchLandingInput
import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewFragment
import com.alleria.wallet.atm.impl.limits.ValnoDexOutput
import com.alleria.wallet.atm.impl.limits.coordinator.ValnoDexCoordinatorActivity
import com.alleria.wallet.atm.impl.locator.AtmClusterItem
import com.alleria.wallet.atm.impl.locator.ZalroTecStateHolder
import com.alleria.wallet.cardactivation.api.CardActivationCoordinatorOutput
import com.alleria.wallet.valsavex.api.coordinator.ValsaVexCoordinatorInput
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorActivity
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorStateHolder
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingOutput
import com.alleria.wallet.valsavex.impl.pinentry.ValsaVexPinEntryBottomSheetFragment
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationOutput
import com.alleria.wallet.withdraw.impl.movespeed.MoveSpeedFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.events.StateHolderFactory
import app.ui.events.UiEventHandle
import app.ui.state.ComposeStateOwner
import app.preferences.PreferenceMerger

/**
 * One function class shared by many navigation and state-update callbacks.
 *
 * [kind] picks the callback to run; [payload] is the value it captured.
 */
class FlowActionFunction(@JvmField val payload: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * Branches that only change p1 or start a coroutine return Unit. Branches that update state
     * return the copied object, so the caller has to use the return value for those kinds rather
     * than p1.
     */
    override fun invoke(p1: Any?): Any? {
        // Each value from 0 to 28 selects its own branch. Any other value, including negatives,
        // reaches the else branch at the end.
        return when (kind) {
            // The result is whatever MoveSpeedFragment.buildGenericScreen builds from the captured
            // fragment and the incoming ScreenState.
            0 -> { val previousFlow = payload as MoveSpeedFragment
                p1 as ScreenState; MoveSpeedFragment.buildGenericScreen(previousFlow, p1)
            }
            // The config is filled in place to show ActiveMaintenanceFragment, and its input
            // carries the effect's maintenance end time and alert id in that order.
            1 -> { val effect = payload as NavigateToActiveMaintenanceFragment
                p1 as ScreenConfig
                p1.clazz = ActiveMaintenanceFragment::class.java
                p1.input = ActiveMaintenanceFragmentInput(
                    effect.maintenanceTimeEnd,
                    effect.maintenanceAlertId)
                p1.coordinator = AnimationType.Present
                Unit
            }
            2 -> { val activity = payload as ActiveMaintenanceCoordinatorActivity
                p1 as ActiveMaintenanceFragmentOutput.Finish
                // Reading the view model creates it if it does not exist yet, so the finish action
                // is never dropped for lack of one.
                val viewModel = activity.viewModel
                // The Finish output is wrapped in ActiveMaintenanceFinishAction and collected
                // inside the launched coroutine, so invoke returns Unit at once without waiting
                // for collection to end.
                viewModel.viewModelScope.launch(viewModel.coroutineScope) {
                    ActiveMaintenanceCollector(
                        ActiveMaintenanceFinishAction(p1),
                        viewModel).collect()
                }
                Unit
            }
            // The payload is cast to ActiveMaintenanceCoordinatorInput only when it is assigned to
            // presenter, after viewClass is already set. A payload of the wrong type therefore
            // leaves p1 partly filled when the cast throws.
            3 -> { val dispatcher = payload
                p1 as NavigationConfig
                p1.viewClass = ActiveMaintenanceCoordinatorActivity::class.java
                p1.presenter = dispatcher as ActiveMaintenanceCoordinatorInput
                // The handler is set to null explicitly, so this config never carries a handler.
                p1.handler = null
                p1.viewModelFactory = AnimationType.Present
                Unit
            }
            // A new CommonPreferences is returned and p1 is left unchanged. Only
            // shownActiveMaintenanceIds differs, replaced by what PreferenceMerger.merge gives for
            // the finished alert's id and the ids already stored.
            4 -> { val previousFlow = payload as ActiveMaintenanceFragmentOutput.Finish
                p1 as CommonPreferences
                p1.copy(shownActiveMaintenanceIds = PreferenceMerger.merge(
                    previousFlow.maintenanceAlertId,
                    p1.shownActiveMaintenanceIds
                ))
            }
            // Reading viewModelLazy.value creates the view model on first access; the value is
            // then cast to ValnoDexViewModel.
            5 -> { val activity = payload as ValnoDexCoordinatorActivity
                p1 as ValnoDexOutput.Finish
                val viewModel = activity.viewModelLazy.value as ValnoDexViewModel
                // This follows the same launch pattern as the maintenance finish branch, on the
                // view model's own scope.
                viewModel.viewModelScope.launch(viewModel.scope) {
                    // The finish action runs through run() inside the launched coroutine, so
                    // invoke returns before that work completes.
                    ValnoDexOutputCoroutine(
                        ValnoDexFinishAction(p1),
                        viewModel).run()
                }
                Unit
            }
            // This branch has the same shape as kind 3 but opens ValsaVexCoordinatorActivity, with
            // the payload as a ValsaVexCoordinatorInput presenter.
            6 -> { val dispatcher = payload
                p1 as NavigationConfig
                p1.viewClass = ValsaVexCoordinatorActivity::class.java
                p1.presenter = dispatcher as ValsaVexCoordinatorInput
                p1.handler = null
                p1.viewModelFactory = AnimationType.Present
                Unit
            }
            // Each call builds a fresh state holder from the event handle and replaces the one
            // owner held before.
            7 -> { val owner = payload as ComposeStateOwner
                p1 as UiEventHandle
                owner.stateHolder = StateHolderFactory.create(p1)
                Unit
            }
            // The string argument is handed to LoadAnnouncement together with the captured
            // dependencies.
            8 -> { val send = payload as AnnouncementDependencies
                p1 as String
                // A new scope is built from send.scope's context on every call, so each
                // announcement load runs separately.
                CoroutineScope(send.scope.coroutineContext).launch {
                    // LoadAnnouncement is built first and then invoked with the launched
                    // coroutine's own scope as its argument, so its work runs inside that scope.
                    LoadAnnouncement(send, p1)(this)
                }
                Unit
            }
            // Sheet branches 9 and 24 create a new fragment instance on every call and copy input
            // from the effect. Unlike the ScreenConfig branches, they set no animation type.
            9 -> { val previousFlow = payload as NavigateToDuplicateEmailBottomSheet
                p1 as SheetHolder
                p1.dialogFragment = DuplicateEmailBottomSheetFragment()
                p1.input = previousFlow.input
                Unit
            }
            // Kinds 10, 14 and 16 pass the effect's input through unchanged and push. Kind 13 does
            // the same for the SSO web view but presents instead.
            10 -> { val p = payload as NavigateToPhoneCodeEntry
                p1 as ScreenConfig
                p1.clazz = PhoneCodeEntryFragment::class.java
                p1.input = p.input
                p1.coordinator = AnimationType.Push
                Unit
            }
            11 -> { val previousFlow = payload as NavigateToSignUpLocationSelect
                p1 as ScreenConfig
                p1.clazz = LocationSearchFragment::class.java
                // The flow is fixed to SIGN_UP. The org id, search string and locations come from
                // the effect in that order and are passed as positional arguments.
                p1.input = LocationSearchInput(
                    LocationSelectionFlow.SIGN_UP,
                    previousFlow.orgId,
                    previousFlow.searchString,
                    previousFlow.locations
                )
                p1.coordinator = AnimationType.Push
                Unit
            }
            12 -> { val origin = payload as NavigateToCitySearch
                p1 as ScreenConfig
                p1.clazz = CitySearchFragment::class.java
                // The third argument is always false here, whatever the effect holds.
                p1.input = CitySearchInput(origin.orgId, origin.orgName, false)
                p1.coordinator = AnimationType.Push
                Unit
            }
            13 -> { val wire = payload as NavigateToSsoWebView
                p1 as ScreenConfig
                p1.clazz = SsoWebViewFragment::class.java
                p1.input = wire.input
                p1.coordinator = AnimationType.Present
                Unit
            }
            14 -> { val result = payload as NavigateToTerms
                p1 as ScreenConfig
                p1.clazz = TermsFragment::class.java
                p1.input = result.input
                p1.coordinator = AnimationType.Push
                Unit
            }
            15 -> { val previousFlow = payload as OrganizationSearchRequest
                p1 as ScreenConfig
                p1.clazz = OrganizationSearchFragment::class.java
                // The flow type is always SignUp; only the cancelable flag comes from the request.
                p1.input = OrganizationSearchInput(OrganizationSearchFlowType.SignUp)
                p1.cancelable = previousFlow.cancelable
                // enabled is always the inverse of cancelable. A request with cancelable true
                // gives cancelable true and enabled false; false gives false and true.
                p1.enabled = !previousFlow.cancelable
                p1.coordinator = AnimationType.Push
                Unit
            }
            16 -> { val previousFlow = payload as NavigateToWelcome
                p1 as ScreenConfig
                p1.clazz = WelcomeFragment::class.java
                p1.input = previousFlow.input
                p1.coordinator = AnimationType.Push
                Unit
            }
            17 -> { val previousFlow = payload as NavigateToOrganizationSearchLanding
                p1 as ScreenConfig
                p1.clazz = OrganizationSearchLandingFragment::class.java
                // Only the effect's organization is forwarded to the landing screen's input.
                p1.input = OrganizationSearchLandingInput(previousFlow.organization)
                p1.coordinator = AnimationType.Push
                Unit
            }
            18 -> { val previousFlow = payload as InitializeForSsoSignUp
                p1 as SignUpCoordinatorStateHolder
                // The location id, first and last name and employee id come from the SSO
                // validation. Every other field of the sign-up state keeps p1's value.
                val previousFlow2 = previousFlow.ssoValidation
                p1.copy(
                    locationId = previousFlow2.locationId,
                    firstName = previousFlow2.firstName,
                    lastName = previousFlow2.lastName,
                    employeeId = previousFlow2.employeeId
                )
            }
            19 -> { val action = payload as HandleCardActivationOutput
                p1 as SignUpCoordinatorStateHolder
                // The output is cast to ContinueWithInstantCardLookUpResult, so any other
                // CardActivationCoordinatorOutput reaching this branch throws. On success, hasCard
                // is set to true together with the lookup result.
                val previousFlow = (action.output as CardActivationCoordinatorOutput.ContinueWithInstantCardLookUpResult).result
                p1.copy(hasCard = true, instantCardLookUpResult = previousFlow)
            }
            20 -> { val previousFlow = payload as NameEntryOutput.ContinueClicked
                p1 as SignUpCoordinatorStateHolder
                // Only the two names are replaced, so an earlier SSO initialization by kind 18
                // keeps its location and employee id.
                p1.copy(firstName = previousFlow.firstName, lastName = previousFlow.lastName)
            }
            21 -> { val previousFlow = payload as SignUpInstantCardPromptOutput.Continue
                p1 as SignUpCoordinatorStateHolder
                // hasCard takes the prompt's value as given, so a false here overwrites a true set
                // earlier by kind 19 in the state passed in.
                p1.copy(hasCard = previousFlow.hasCard)
            }
            22 -> { val flow = payload as PermissionInitializedEvent
                p1 as ZalroTecStateHolder
                // Kinds 22 and 23 each return a ZalroTecStateHolder copy that changes a single
                // field, the permission flag or the selected ATM.
                p1.copy(hasLocationPermission = flow.hasLocationPermission)
            }
            23 -> { val holder = payload as AtmClusterItem.SelectedAtm
                p1 as ZalroTecStateHolder
                p1.copy(selectedAtm = holder)
            }
            24 -> { val action = payload as NavigateToValsaVexPinEntryBottomSheet
                p1 as SheetHolder
                p1.dialogFragment = ValsaVexPinEntryBottomSheetFragment()
                p1.input = action.input
                Unit
            }
            // Kinds 25, 26 and 27 differ only in the landing output type they accept. Each copies
            // just the session token into the coordinator state.
            25 -> { val e = payload as ValsaVexLandingOutput.TransferToWalletClicked
                p1 as ValsaVexCoordinatorStateHolder
                p1.copy(sessionToken = e.sessionToken)
            }
            26 -> { val previousFlow = payload as ValsaVexLandingOutput.CheckBalanceClicked
                p1 as ValsaVexCoordinatorStateHolder
                p1.copy(sessionToken = previousFlow.sessionToken)
            }
            27 -> { val previousFlow = payload as ValsaVexLandingOutput.FinishTransferClicked
                p1 as ValsaVexCoordinatorStateHolder
                p1.copy(sessionToken = previousFlow.sessionToken)
            }
            // Only the transfer request data changes. A session token set by kinds 25 to 27 on the
            // state passed in is kept.
            28 -> { val previousFlow = payload as ValsaVexTransferConfirmationOutput.Continue
                p1 as ValsaVexCoordinatorStateHolder
                p1.copy(ebtTransferRequestData = previousFlow.ebtTransferRequestData)
            }
            else -> { val value = payload as SearchLocation
                p1 as LocationSearchStateHolder
                p1.copy(selectedLocation = value)
            }
        }
    }
}
