/*
 * Implements one function object whose invoke picks a branch by caseId and either returns an
 * updated copy of a screen state or runs a side effect and returns Unit. Each branch casts value,
 * left and right to the types it expects, so a caller must pair a caseId with matching arguments
 * or a cast fails. Branches 1, 3, 7, 8, 9, 11 and 16 call out and return Unit. Branches 4, 15 and
 * the fallback build the same AuthPreferences from different view models. The remaining branches
 * return a copy made by the state class's copy function.
 */
package app.directdeposit.share2

import app.cardconfig.CardConfigImpl
import app.cards.BrazeCardsOwner
import app.elements.PairElement
import app.map.RewardsLandingOwner
import app.map.RewardsLandingViewModel
import app.map.RewardsLandingViewState
import app.pairing.PairCallback
import app.passcode2.PasscodeEntryViewModel
import app.presenter.EventPresenter
import app.presenter.PresenterEvent
import app.repository.impl.AccountRepositoryImpl
import app.syvivia.SyviViaCoordinatorViewModel
import app.rewards.list.HandleItemClick
import app.rewards.list.OfferListItem
import app.state2.CameraEvent
import app.state2.CameraState
import app.theme.CardType
import app.ui.dispatch.WalletCardsRowViewState
import updatephone.coordinator.UpdatePhoneCoordinator
import com.alleria.account.core.impl.main.AccountMainStateHolder
import com.alleria.account.core.impl.main.AccountMainViewModel
import com.alleria.account.core.impl.main.EmployerVO
import com.alleria.account.velvinex.impl.NotificationSetting
import com.alleria.account.velvinex.impl.controls.SettingChangeAction
import com.alleria.models.api.auth.AuthPreferences
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.ewa.UserSettings
import com.alleria.models.api.location.Location
import com.alleria.models.api.wallet.CardAccount
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder
import com.alleria.rewards.impl.landing.RewardsLandingStateHolder
import com.alleria.wallet.card.impl.cardcontrols.CardControlsBottomSheetViewModel
import com.alleria.wallet.card.impl.cardcontrols.CardControlsBottomSheetViewState
import com.alleria.wallet.core.impl.main.WalletMainStateHolder
import com.alleria.wallet.core.impl.main.WalletMainViewState
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareStateHolder
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.io.File

/**
 * State update lambda used by several screens.
 */
class StateUpdateLambda(
    @JvmField val caseId: Int,
    @JvmField val left: Any?,
    @JvmField val right: Any?,
) : Function1<Any?, Any?> {

    /**
     * Branches 1, 3, 4, 7, 8, 15 and the fallback ignore value and work only from left and right.
     */
    override fun invoke(value: Any?): Any? {
        return when (caseId) {
            0 -> {
                val state = value as DirectDepositShareStateHolder
                val organizationSettings = left as OrganizationSettings

                // Copies the share state with shareEnabled taken from the organization settings
                // and right, which may be null, as the file; the trailing value is 1003.
                DirectDepositShareStateHolder.copy(
                    state,
                    organizationSettings.shareEnabled,
                    null,
                    right as File?,
                    null,
                    null,
                    null,
                    1003
                )
            }
            1 -> {
                // Passes the nullable url to the link handler and discards whatever it returns.
                val onLink = left as (Any?) -> Any?
                val url = right as String?
                onLink.invoke(url)
                Unit
            }
            2 -> {
                val state = value as SignUpCoordinatorStateHolder

                // Fills the two string slots from left and right, both nullable, and passes false
                // or null for every other slot, with 262137 as the trailing value.
                SignUpCoordinatorStateHolder.copy(
                    state,
                    null,
                    left as String?,
                    right as String?,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    262137
                )
            }
            3 -> {
                val presenter = left as EventPresenter
                val event = right as PresenterEvent

                // The event goes straight to the presenter's dispatcher, and the branch returns
                // only Unit.
                presenter.dispatcher.dispatch(event)
                Unit
            }
            4 -> {
                val userSettings = left as UserSettings
                val enabled = userSettings.enabled
                val viewModel = right as PasscodeEntryViewModel
                val cardConfig = viewModel.cardConfig as CardConfigImpl

                // The first flag is copied from userSettings.enabled. The second is true only when
                // the card config's cardType is the CardType constant compared here. Case 15 and
                // the fallback repeat this with another view model type.
                AuthPreferences(
                    enabled,
                    cardConfig.cardType == CardType.UberProCard
                )
            }
            5 -> {
                val state = value as RewardsLandingStateHolder
                val owner = left as RewardsLandingOwner
                // owner.data and the previous location, which may be null, go into the copy; the
                // other slots are null, with 121 as the trailing value.
                val previousLocation = right as LatLng?

                RewardsLandingStateHolder.copy(
                    state,
                    null,
                    owner.data,
                    previousLocation,
                    null,
                    null,
                    null,
                    null,
                    121
                )
            }
            6 -> {
                val viewState = value as RewardsLandingViewState
                val defaultLocation = RewardsLandingViewModel.DEFAULT_LOCATION
                // A null location falls back to DEFAULT_LOCATION, and the camera uses zoom 9 with
                // zero tilt and bearing. For example, right = null centers on the default location
                // at zoom 9.
                val location = right as LatLng?
                val cameraPosition = CameraPosition(
                    location ?: defaultLocation,
                    9.0f,
                    0.0f,
                    0.0f
                )

                RewardsLandingViewState.copy(
                    viewState,
                    null,
                    null,
                    false,
                    cameraPosition,
                    null,
                    null,
                    null,
                    null,
                    true,
                    null,
                    false,
                    7927
                )
            }
            7 -> {
                val outerItem = right as OfferListItem
                // The item's inner offerItem, not the outer list item, is wrapped in
                // HandleItemClick before reaching the selection handler.
                val decorator = HandleItemClick(outerItem.offerItem)
                val onOfferSelected = left as (Any?) -> Any?

                onOfferSelected.invoke(decorator)
                Unit
            }
            8 -> {
                val cameraState = left as CameraState
                val lock = cameraState.lock
                val expected = right as CameraEvent?

                synchronized(lock) {
                    // The active event is cleared only if it is still the very instance passed as
                    // expected (an identity check). This is done under the lock, so an event set
                    // by another thread after expected was captured is not wiped.
                    if (cameraState.activeEvent.value === expected) {
                        cameraState.activeEvent.value = null
                    }
                }
                Unit
            }
            9 -> {
                // Casts value to P1.c_2 and left and right to P1.d_2. It calls K3.e_2.w for
                // scope.d and scope.f with the left ref's e and the right ref's c, and K3.c_2.o
                // for scope.e and scope.g with the parent's d and f, each with 0.0f and 6. It then
                // stores the "spread" key through scope.h with the first entry of P1.c_2.k.
                val scope = value as P1.c_2
                val chainRef = left as P1.d_2
                K3.e_2.w(scope.d, chainRef.e, 0.0f, 6)

                val parentRef = scope.c
                val parentTop = parentRef.d
                K3.c_2.o(scope.e, parentTop, 0.0f, 6)

                val endRef = right as P1.d_2
                K3.e_2.w(scope.f, endRef.c, 0.0f, 6)

                val parentBottom = parentRef.f
                K3.c_2.o(scope.g, parentBottom, 0.0f, 6)

                val spreadKey = P1.p_2("spread")
                val property = P1.c_2.k[0]
                scope.h.b(scope, property, spreadKey)
                Unit
            }
            10 -> {
                val accountState = value as AccountMainStateHolder
                val owner = right as AccountMainViewModel

                // The locations are read through AccountRepositoryImpl, so any other repository
                // implementation makes the cast fail.
                val sourceEmployers = (owner.accountRepository as AccountRepositoryImpl).account().locations
                val employerId = left as String?

                val employerItems = sourceEmployers.map { employer: Location ->
                    val selected = if (employerId != null) employer.id == employerId else false
                    // An employer is marked selected only when employerId is non-null and equals
                    // its id. For ids A and B with employerId A, A is selected and B is not, and a
                    // null employerId selects none.
                    EmployerVO(
                        employer,
                        selected,
                        2131230995
                    )
                }

                // The chosen id, which may be null, and the rebuilt employer list both go into the
                // copy.
                AccountMainStateHolder.copy(
                    accountState,
                    employerId,
                    employerItems,
                    null,
                    null,
                    null,
                    null,
                    null,
                    1014
                )
            }
            11 -> {
                val isChecked = value as Boolean
                val setting = right as NotificationSetting

                // The action pairs the setting's type with the new checked state carried in value.
                val action = SettingChangeAction(
                    setting.type,
                    isChecked
                )
                val onSettingChanged = left as (Any?) -> Any?

                onSettingChanged.invoke(action)
                Unit
            }
            12 -> {
                val state = value as CardControlsBottomSheetViewState
                val cardAccount = left as CardAccount
                val card = cardAccount.card()

                // A null card yields enabled false.
                val enabled = card?.enabled ?: false

                val hasOutstandingPayment = cardAccount.hasOutstandingPayment()
                // card() is read a second time for the report check, and canReportCard on the view
                // model in right decides that flag.
                val currentCard = cardAccount.card()
                val canReport = (right as CardControlsBottomSheetViewModel).canReportCard(currentCard)

                // isUpdating is carried over from the existing state, while the first two flags
                // are reset to false.
                CardControlsBottomSheetViewState.copy(
                    state,
                    false,
                    false,
                    hasOutstandingPayment,
                    enabled,
                    state.isUpdating,
                    canReport,
                    31
                )
            }
            13 -> {
                // The card account and item list from left and right are stored as given, and
                // either may be null. The remaining slots are reset to false, 0 or null.
                val state = value as WalletMainStateHolder
                val cardAccount = left as CardAccount?
                val outerItems = right as List<*>?

                WalletMainStateHolder.copy(
                    state,
                    cardAccount,
                    null,
                    null,
                    outerItems,
                    null,
                    false,
                    0,
                    null,
                    false,
                    null,
                    false,
                    false,
                    false,
                    32750
                )
            }
            14 -> {
                val viewState = value as WalletMainViewState
                val cardAccount = left as CardAccount
                val hasOutstandingPayment = cardAccount.hasOutstandingPayment()

                // The cards row is copied first, with the account, its outstanding-payment flag
                // and the nullable owner from right, and the result is then placed into the outer
                // copy.
                val cardsViewState = WalletCardsRowViewState.copy(
                    viewState.cardsRow,
                    cardAccount,
                    hasOutstandingPayment,
                    right as BrazeCardsOwner?,
                    null,
                    8
                )

                WalletMainViewState.copy(
                    viewState,
                    false,
                    false,
                    false,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    cardsViewState,
                    null,
                    null,
                    7167
                )
            }
            15 -> {
                val userSettings = left as UserSettings
                val enabled = userSettings.enabled
                val viewModel = right as SyviViaCoordinatorViewModel
                val cardConfig = viewModel.cardConfig as CardConfigImpl

                AuthPreferences(
                    enabled,
                    cardConfig.cardType == CardType.UberProCard
                )
            }
            16 -> {
                // value is the second element and right is the first, so the callback receives
                // them as onPair(first, second), with first possibly null.
                val second = value as PairElement
                val callbacks = left as PairCallback
                val first = right as PairElement?

                callbacks.onPair(first, second)
                Unit
            }
            else -> {
                // Any caseId other than 0 to 16 lands here and builds AuthPreferences the same way
                // as cases 4 and 15, reading cardConfig from an UpdatePhoneCoordinator.
                val userSettings = left as UserSettings
                val enabled = userSettings.enabled
                val viewModel = right as UpdatePhoneCoordinator
                val cardConfig = viewModel.cardConfig as CardConfigImpl

                AuthPreferences(
                    enabled,
                    cardConfig.cardType == CardType.UberProCard
                )
            }
        }
    }
}
