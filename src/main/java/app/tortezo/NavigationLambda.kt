/*
 * Packs many unrelated callbacks into one function object. The kind picks a branch, first and
 * second hold values captured when the object is built, and input is what the caller passes at
 * invoke time. Each branch casts those three values to the types it expects, so a kind paired with
 * the wrong captures throws ClassCastException at the cast. Screen-config branches fill a
 * ScreenConfig's fragment class, input, animation and cancel flag in place and return Unit. List
 * branches add rows to a LazyListScope, and wallet branches hand off to WalletCoordinatorFragment
 * helpers and return their result.
 */
package app.tortezo

import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.auth5.PlaidRetryAction
import app.camera.ScannerHandle
import app.compose.screens2.SetPinViewState
import app.flow.ListIndexAccessor
import app.kyc.KycStatusNavigation
import app.lists.ListItemKeyProvider
import app.locationsearch.LazyListItemRenderer
import app.navigation.defaults.NavigationDefaults
import app.navigation.sheet.ScreenConfig
import app.navigation.sheet.SheetHolder
import app.parcel2.AccountOption
import app.briradex.coordinator.NavigateToAdvanceAmount
import app.briradex.coordinator.NavigateToConfettiSuccess
import app.briradex.coordinator.NavigateToSignature
import app.savingsintro.SavingsIntroParams
import app.scanner.BarcodeEvent
import com.alleria.account.core.impl.main.AccountMainViewState
import com.alleria.account.velvinex.impl.controls.VelviNexContent
import com.alleria.account.statements.impl.list.StatementsListContent
import com.alleria.account.updateaddress.impl.selmezo.SelmeZoFragment
import com.alleria.confettisuccess.impl.ConfettiSuccessFragment
import com.alleria.disputes.impl.disputecenter.DisputeCenterViewState
import com.alleria.ewa.advance.impl.coordinator.BriraDexCoordinatorActivity
import com.alleria.models.api.profile.Address
import com.alleria.garrevo.impl.GarreVoPadFragment
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.signature.impl.SignatureFragment
import com.alleria.transactiondetails.impl.details.HandleDirectionsClick
import com.alleria.transactiondetails.impl.details.TransactionDetailsState
import com.alleria.wallet.card.api.shared.confirmation.CardOrderConfirmationInput
import com.alleria.wallet.card.impl.reissue.coordinator.TorteZoCoordinatorActivity
import com.alleria.wallet.card.impl.shared.confirmation.CardOrderConfirmationFragment
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorAction
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorFragment
import com.alleria.wallet.core.impl.coordinator.NavigateToAccountActive
import com.alleria.wallet.core.impl.coordinator.NavigateToAccountLocked
import com.alleria.wallet.core.impl.coordinator.NavigateToAccountNumbers
import com.alleria.wallet.core.impl.coordinator.NavigateToAddFunds
import com.alleria.wallet.core.impl.coordinator.NavigateToBillPay
import com.alleria.wallet.core.impl.coordinator.NavigateToCardLandingEvent
import com.alleria.wallet.core.impl.coordinator.NavigateToMoveFundsBottomSheet
import com.alleria.wallet.core.impl.coordinator.NavigateToOtcWithdrawal
import com.alleria.wallet.core.impl.coordinator.NavigateToSetPin
import com.alleria.wallet.managefunds.impl.plaid.PlaidCoordinatorActivity
import com.alleria.wallet.savings.impl.intro.StateWaitJob
import com.alleria.wallet.savings.impl.landing.ItemContentLambda
import com.alleria.wallet.savings.impl.landing.LandingComposables
import com.alleria.wallet.savings.impl.landing.SavingsLandingViewState
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import com.plaid.link.event.LinkEvent
import com.plaid.link.event.LinkEventViewName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kinds 0 to 28 each have their own branch; every other value, negative ones included, falls into
 * the else branch.
 */
class NavigationLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val config = input as ScreenConfig
                val activity = first as TorteZoCoordinatorActivity
                // The activity call runs before the config is written. A null description stays
                // null; otherwise getLabel resolves it using the activity.
                activity.prepareForConfirmation()
                config.clazz = CardOrderConfirmationFragment::class.java
                val navigation = second as NavigateToOrderConfirmation
                val title = navigation.title
                val description = navigation.description?.getLabel(activity)
                config.input = CardOrderConfirmationInput(
                    title,
                    navigation.shippingTime,
                    navigation.address,
                    description,
                    navigation.isUpgrade,
                )
                // Confirmation is always pushed with the Push animation, unlike kind 1, where the
                // address input can supply its own animation type.
                config.coordinator = AnimationType.Push
                return Unit
            }
            1 -> {
                val config = input as ScreenConfig
                (first as TorteZoCoordinatorActivity).prepareForSelmeZo()
                config.clazz = SelmeZoFragment::class.java
                val addressInput = (second as NavigateToSelmeZo).input
                config.input = addressInput
                // The address input may carry its own animation type, and
                // NavigationDefaults.orDefault chooses between it and Push.
                config.coordinator = NavigationDefaults.orDefault(
                    addressInput.animationType,
                    AnimationType.Push,
                )
                return Unit
            }
            2 -> {
                val config = input as ScreenConfig
                val activity = first as TorteZoCoordinatorActivity
                activity.prepareForConfirmation()
                config.clazz = CardOrderConfirmationFragment::class.java
                // This configures the same confirmation fragment as kind 0 in the same way, but
                // reads its values from a reissue confirmation request instead.
                val navigation = second as NavigateToReissueConfirmation
                val title = navigation.title
                val description = navigation.description?.getLabel(activity)
                config.input = CardOrderConfirmationInput(
                    title,
                    navigation.shippingTime,
                    navigation.address,
                    description,
                    navigation.isUpgrade,
                )
                config.coordinator = AnimationType.Push
                return Unit
            }
            3 -> {
                val config = input as ScreenConfig
                val activity = first as BriraDexCoordinatorActivity
                // Reading the navigator fails fast if it hasn't been injected yet.
                activity.garreVoPadNavigator
                config.clazz = GarreVoPadFragment::class.java
                val request = second as NavigateToAdvanceAmount
                config.input = request.input
                val showBack = request.showBack
                // The two flags always move in opposite directions. When showBack is true, the
                // screen gets a Push animation and is not cancelable. When it is false, the screen
                // gets no animation and cancelable is true.
                config.coordinator = if (showBack) AnimationType.Push else null
                config.cancelable = !showBack
                return Unit
            }
            4 -> {
                val config = input as ScreenConfig
                val activity = first as BriraDexCoordinatorActivity
                // Reading the navigator fails fast if it hasn't been injected yet.
                activity.signatureNavigator
                config.clazz = SignatureFragment::class.java
                val signature = second as NavigateToSignature
                config.input = signature.input
                // The signature screen always uses Push, whatever the request holds.
                config.coordinator = AnimationType.Push
                return Unit
            }
            5 -> {
                val config = input as ScreenConfig
                val activity = first as BriraDexCoordinatorActivity
                // Reading the navigator fails fast if it hasn't been injected yet.
                activity.confettiSuccessNavigator
                config.clazz = ConfettiSuccessFragment::class.java
                val success = second as NavigateToConfettiSuccess
                config.input = success.input
                // The success screen always uses Push as well.
                config.coordinator = AnimationType.Push
                return Unit
            }
            6 -> {
                val event = input as BarcodeEvent
                val barcode = event.barcode.rawValue
                // A barcode with no raw value is ignored and the scanner stays open. Otherwise the
                // text goes to the captured callback first, and only then is the scanner handle
                // dismissed.
                if (barcode != null) {
                    val callback = first as (String) -> Any?
                    callback(barcode)
                    val scannerHandle = second as ScannerHandle
                    scannerHandle.dismiss()
                }
                return Unit
            }
            7 -> {
                val webView = input as WebView
                val loaded = first as MutableState<Boolean>
                // The captured flag stops the page from being reloaded each time this runs for the
                // same WebView.
                if (!loaded.value) {
                    val url = second as SetPinViewState
                    val loadUrl = url.url
                    // The flag is set only once a URL exists. A state whose url is still null
                    // leaves it false, so a later call that has a URL still loads the page.
                    if (loadUrl != null) {
                        loaded.value = true
                        webView.loadUrl(loadUrl)
                    }
                }
                return Unit
            }
            8 -> {
                val event = input as LinkEvent
                val metadata = event.metadata
                val viewName = metadata.viewName
                val consent = LinkEventViewName.CONSENT
                // The cast binds tighter than the comparison. This is therefore true only when the
                // captured view name is CONSENT.
                val fromConsent = first as LinkEventViewName == consent
                val activity = second as PlaidCoordinatorActivity

                // The tap is tracked only for a move from the consent view to institution
                // selection; every other pair of view names skips tracking.
                if (fromConsent && viewName == LinkEventViewName.SELECT_INSTITUTION) {
                    activity.eventTracker.trackEvent(
                        "plaid:addInstitution|plaidLinkAgreement:primary.tap",
                    )
                }

                // The retry action is dispatched for every Link event, tracked or not, carrying
                // the event's current view name.
                activity.viewModel.dispatch(PlaidRetryAction(viewName))
                return Unit
            }
            9 -> {
                val scope = input as LazyListScope
                val viewState = first as AccountMainViewState
                val elements = viewState.elements
                val count = elements.size
                // Count, keys and renderer all read the same elements list from this view state,
                // so the row count and the key lookups stay in step for this pass.
                val keyProvider = ListIndexAccessor(14, elements)
                val action = second as (Any?) -> Unit
                // The renderer's argument order and final number differ between kinds 9, 10, 11
                // and 27. Copy them from the matching kind when changing one.
                val renderer = LazyListItemRenderer(elements, action, viewState, 2)
                scope.items(
                    count = count,
                    key = keyProvider,
                    itemContent = renderer,
                )
                return Unit
            }
            10 -> {
                val scope = input as LazyListScope
                val viewState = first as VelviNexContent
                val rows = viewState.notificationSettings
                val count = rows.size
                // Keys here come from ListItemKeyProvider, which takes the list first, unlike the
                // ListIndexAccessor kinds, which take the number first.
                val keyProvider = ListItemKeyProvider(rows, 24)
                val action = second as (Any?) -> Unit
                val renderer = LazyListItemRenderer(rows, viewState, action, 3)
                scope.items(
                    count = count,
                    key = keyProvider,
                    itemContent = renderer,
                )
                return Unit
            }
            11 -> {
                val scope = input as LazyListScope
                val viewState = first as StatementsListContent
                val elements = viewState.statementCellElements
                val count = elements.size
                // This follows the same pattern as kind 9, using the statement cell elements as
                // both the count source and the key source.
                val keyProvider = ListIndexAccessor(15, elements)
                val action = second as (Any?) -> Unit
                val renderer = LazyListItemRenderer(
                    elements,
                    action,
                    viewState,
                    4,
                )
                scope.items(
                    count = count,
                    key = keyProvider,
                    itemContent = renderer,
                )
                return Unit
            }
            12 -> {
                // The invoke argument is unused here. The URL comes from the captured state, and
                // the WebView itself is returned after loadUrl instead of Unit.
                val url = second as DisputeCenterViewState
                val viewUrl = url.url
                val webView = first as WebView
                webView.loadUrl(viewUrl)
                return webView
            }
            13 -> {
                val address = input as Address
                val viewState = first as TransactionDetailsState
                // Address taps are dropped while the details are loading, so no directions action
                // is dispatched until loading has finished.
                if (!viewState.isLoading) {
                    val callback = HandleDirectionsClick(address)
                    val onAction = second as (Any?) -> Unit
                    onAction(callback)
                }
                return Unit
            }
            14 -> {
                val uiEvent = input as ScreenConfig
                val source = first as WalletCoordinatorFragment
                val uiState = second as AccountOption
                // Kinds 14 to 25 only cast and forward to WalletCoordinatorFragment helpers,
                // returning whatever those helpers return. Each helper receives the fragment
                // first, then the navigation value, then the ScreenConfig or SheetHolder.
                return WalletCoordinatorFragment.configureErrorFragment(
                    source,
                    uiState,
                    uiEvent,
                )
            }
            15 -> {
                val uiEvent = input as ScreenConfig
                val source = first as WalletCoordinatorFragment
                val uiState = second as NavigateToAccountActive
                return WalletCoordinatorFragment.configureAccountActive(
                    source,
                    uiState,
                    uiEvent,
                )
            }
            16 -> {
                val uiEvent = input as ScreenConfig
                val source = first as WalletCoordinatorFragment
                val uiState = second as NavigateToAccountLocked
                return WalletCoordinatorFragment.configureAccountLocked(
                    source,
                    uiState,
                    uiEvent,
                )
            }
            17 -> {
                val uiEvent = input as ScreenConfig
                val source = first as WalletCoordinatorFragment
                val uiState = second as NavigateToAccountNumbers
                return WalletCoordinatorFragment.configureAccountNumbers(
                    source,
                    uiState,
                    uiEvent,
                )
            }
            18 -> {
                val target = input as SheetHolder
                val event = first as WalletCoordinatorFragment
                val coordinatorAction = second as NavigateToAddFunds
                // Kinds 18, 23 and 24 receive a SheetHolder as the invoke argument instead of a
                // ScreenConfig.
                return WalletCoordinatorFragment.configureAddFundsSheet(
                    event,
                    coordinatorAction,
                    target,
                )
            }
            19 -> {
                val navOptions = input as ScreenConfig
                val fragment = first as WalletCoordinatorFragment
                val uiEvent = second as NavigateToCardLandingEvent
                return WalletCoordinatorFragment.configureCardLandingFragment(
                    fragment,
                    uiEvent,
                    navOptions,
                )
            }
            20 -> {
                val args = input as ScreenConfig
                val owner = first as WalletCoordinatorFragment
                val coordinatorAction = second as NavigateToBillPay
                return WalletCoordinatorFragment.configureBillPayGuide(
                    owner,
                    coordinatorAction,
                    args,
                )
            }
            21 -> {
                val config = input as ScreenConfig
                val coordinator = first as WalletCoordinatorFragment
                val uiEvent = second as NavigateToSetPin
                return WalletCoordinatorFragment.configureSetPin(
                    coordinator,
                    uiEvent,
                    config,
                )
            }
            22 -> {
                val config = input as ScreenConfig
                val coordinator = first as WalletCoordinatorFragment
                val uiEvent = second as NavigateToOtcWithdrawal
                return WalletCoordinatorFragment.configureOtcWithdrawal(
                    coordinator,
                    uiEvent,
                    config,
                )
            }
            23 -> {
                val listener = input as SheetHolder
                val activity = first as WalletCoordinatorFragment
                val coordinatorAction = second as NavigateToMoveFundsBottomSheet
                return WalletCoordinatorFragment.configureMoveFundsSheet(
                    activity,
                    coordinatorAction,
                    listener,
                )
            }
            24 -> {
                val action = second as WalletCoordinatorAction
                val dialog = input as SheetHolder
                val homeActivity = first as WalletCoordinatorFragment
                // This helper takes the general WalletCoordinatorAction type, so any action
                // variant captured here is accepted.
                return WalletCoordinatorFragment.dispatchEffectToDialog(
                    homeActivity,
                    action,
                    dialog,
                )
            }
            25 -> {
                val config = input as ScreenConfig
                val fragment = first as WalletCoordinatorFragment
                val uiEvent = second as KycStatusNavigation
                return WalletCoordinatorFragment.configureKycStatusFragment(
                    fragment,
                    uiEvent,
                    config,
                )
            }
            26 -> {
                // The invoke argument is the attempt number, and it is handed to the job together
                // with the captured params.
                val attempt = input as Int
                val action = second as SavingsIntroParams
                val launchJob = StateWaitJob(action, attempt, null)
                (first as CoroutineScope).launch(block = launchJob)
                return Unit
            }
            27 -> {
                val scope = input as LazyListScope
                val viewState = first as SavingsLandingViewState
                val onAction = second as (Any?) -> Unit
                // Rows are added in a fixed order: summary, actions, header, then either the list
                // rows or the empty state, then the loading indicator.
                val summaryContent = ItemContentLambda(viewState, onAction, 0)
                scope.item(content = summaryContent)
                val actionsContent = ItemContentLambda(viewState, onAction, 1)
                scope.item(content = actionsContent)
                scope.item(content = LandingComposables.listHeader)
                val empty = viewState.listItems.isEmpty()
                val isLoading = viewState.isLoading
                // For example, an empty list while loading gives summary, actions, header and the
                // loading indicator, with no empty state. Three items while loading give summary,
                // actions, header, three rows and the indicator.
                if (!empty) {
                    val listItems = viewState.listItems
                    val count = listItems.size
                    val keyProvider = ListIndexAccessor(17, listItems)
                    val renderer = LazyListItemRenderer(listItems, viewState, onAction, 5)
                    scope.items(
                        count = count,
                        key = keyProvider,
                        itemContent = renderer,
                    )
                } else if (!isLoading) {
                    // The empty state appears only when the list is empty and nothing is loading.
                    scope.item(content = LandingComposables.emptyState)
                }
                if (isLoading) {
                    // The indicator is appended after the rows whenever loading is in progress,
                    // whether or not the list has items.
                    scope.item(content = LandingComposables.loadingIndicator)
                }
                return Unit
            }
            28 -> {
                // The second capture may be null because it is cast to Int?. The helper's result
                // is returned to the caller unchanged.
                val number = second as Int?
                val user = input as BrazeUser
                return UserJavascriptInterfaceBase.F(first as String, number, user)
            }
            else -> {
                // Every kind above 28 or below 0 lands here. These kinds must capture a String as
                // first and an Array<String> as second, or the casts throw.
                val emails = second as Array<String>
                val user = input as BrazeUser
                return UserJavascriptInterfaceBase.v(first as String, emails, user)
            }
        }
    }
}
