/*
 * Packs many small callbacks into one function object: the integer branch picks which code runs on
 * invocation, and target and argument carry the values captured for it. Most branches fill in a
 * ScreenConfig or NavigationConfig passed as the invocation value, naming the fragment or activity
 * class, its input and its animation for flows such as card activation, manual payback, terms,
 * claim account and wallet onboarding. Other branches set accessibility semantics, write a
 * SharedPreferences entry, render address-search rows, filter phone input or build state copies.
 * Every branch casts unchecked, so a mismatched combination throws ClassCastException when
 * invoked.
 */
package app.ewa.flow

import app.wallet.cardactivation.CardActivationType
import addresssearch.AddressSearchError
import addresssearch.AddressSearchItem
import addresssearch.AddressSearchViewState
import addresssearch.PlacePrediction
import addresssearch.PlaceProjectionLogo
import addresssearch.SavedAddressItem
import android.content.Intent
import android.content.SharedPreferences
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.input.TextFieldValue
import app.cardactivation.actions.NavigateToConfettiSuccess
import app.cardactivation.actions.NavigateToSetPin
import claimaccount.NavigateToGenericScreen
import com.alleria.account.updateaddress.api.selmezo.SelmeZoInput
import com.alleria.account.updateaddress.impl.selmezo.SelmeZoFragment
import com.alleria.confettisuccess.impl.ConfettiSuccessFragment
import com.alleria.ewa.core.impl.coordinator.EwaCoordinatorFragment
import com.alleria.ewa.manualpayback.impl.coordinator.ManualPaybackCoordinatorActivity
import com.alleria.ewa.manualpayback.impl.coordinator.ManualPaybackCoordinatorInput
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.models.api.ewa.ManualPaybackBank
import com.alleria.models.api.ewa.QualificationsInfo
import com.alleria.models.api.phonenumber.CountryCode
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.kyc.KycStatus
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.impl.terms.UnacceptedTermsCoordinatorActivity
import com.alleria.onboarding.claimaccount.impl.coordinator.ClaimAccountCoordinatorActivity
import com.alleria.scanner.api.BarcodeScannerInput
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerFragment
import com.alleria.support.impl.model.Schedule
import com.alleria.wallet.card.impl.shared.confirmation.CardOrderConfirmationFragment
import com.alleria.wallet.card.impl.shared.setpin.SetPinFragment
import com.alleria.wallet.cardactivation.impl.coordinator.CardActivationCoordinatorActivity
import com.alleria.wallet.cardactivation.impl.coordinator.CardActivationCoordinatorInput
import com.alleria.wallet.directdeposit.api.DirectDepositTakeOverInput
import com.alleria.wallet.directdeposit.impl.takeover.DirectDepositTakeoverFragment
import com.alleria.wallet.onboarding.api.signup.coordinator.WalletOnboardingCoordinatorInput
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorActivity
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorStateHolder
import com.alleria.wallet.savings.impl.landing.SavingsLandingEvent
import app.parcel2.AccountOption
import java.time.ZonedDateTime
import app.dispatch12.T0_2
import manualpayback.NavigateToPaybackSuccess
import app.navigation.sheet.NavigationConfig
import app.navigation.sheet.ScreenConfig
import phone.PhoneNumbers
import app.support.TorreDorViewModel
import app.support.TorreDorViewState
import terms.NavigateToTermsPrimer
import app.kycstatus.NavigateToSelmeZo
import app.kycstatus.NavigateToCardOrderConfirmation
import app.kycstatus.NavigateToDirectDepositTakeover
import walletonboarding.NavigateToOnboardingSuccess

/**
 * One-argument callback whose behaviour is selected by [branch]; [target] and [argument]
 * are the values the selected callback works on.
 */
class NavigationLambda(
    val branch: Int,
    val target: Any?,
    val argument: Any?,
) : (Any?) -> Any? {

    /**
     * Dispatches on branch. Branches 0 to 4 return the result of the fragment helper they call.
     * Branch 24 returns a new view state. Any branch number not listed, not only those above 28,
     * returns a copy of the onboarding state holder with target as the address and argument as the
     * KYC status. All remaining branches return Unit.
     */
    @Suppress("UNCHECKED_CAST", "REDUNDANT_PROJECTION", "CAST_NEVER_SUCCEEDS", "USELESS_CAST")
    override fun invoke(value: Any?): Any? {
        @Suppress("UNUSED_EXPRESSION")
        return when (branch) {
            // Branches 0 to 4 pass the fragment in target, the navigation request in argument and
            // the ScreenConfig being built to the matching helper on EwaCoordinatorFragment.
            0 -> EwaCoordinatorFragment.navigateToOrderCard(target as EwaCoordinatorFragment, argument as NavigateToOrderCard, value as ScreenConfig)
            1 -> EwaCoordinatorFragment.navigateToQualifications(target as EwaCoordinatorFragment, argument as NavigateToQualifications, value as ScreenConfig)
            2 -> EwaCoordinatorFragment.navigateToAddDirectDeposit(target as EwaCoordinatorFragment, argument as NavigateToAddDirectDeposit, value as ScreenConfig)
            3 -> EwaCoordinatorFragment.navigateToAccountOption(target as EwaCoordinatorFragment, argument as AccountOption, value as ScreenConfig)
            4 -> EwaCoordinatorFragment.navigateToTransactionDetails(target as EwaCoordinatorFragment, argument as NavigateToTransactionDetails, value as ScreenConfig)
            // Marks the node as a button and adds a click action labelled with target. Triggering
            // it sends SavingsLandingEvent.EnableScrolling to the argument callback and returns
            // true, so the action counts as handled.
            5 -> {
                val semantics = value as SemanticsPropertyReceiver
                semantics.role = Role.Button
                semantics.onClick(label = target as String) {
                    (argument as (Any?) -> Any?)(SavingsLandingEvent.EnableScrolling())
                    true
                }
                Unit
            }
            // Presents the card activation coordinator. Target is the launcher that receives its
            // result, and the activation type in argument is wrapped as the coordinator input.
            6 -> {
                val config = value as NavigationConfig
                config.viewClass = CardActivationCoordinatorActivity::class.java
                config.viewModelFactory = AnimationType.Present
                config.handler = target as ActivityResultLauncher<Intent>
                config.presenter = CardActivationCoordinatorInput(argument as CardActivationType)
            }
            // Branches 7 and 8 push a fragment inside the card activation flow, taking the input
            // straight from the navigation action in argument.
            7 -> {
                val config = value as ScreenConfig
                val activity = target as CardActivationCoordinatorActivity
                activity.walletCardNavigator
                config.clazz = SetPinFragment::class.java
                config.coordinator = AnimationType.Push
                config.input = (argument as NavigateToSetPin).input
            }
            8 -> {
                val config = value as ScreenConfig
                val activity = target as CardActivationCoordinatorActivity
                activity.confettiSuccessNavigator
                config.clazz = ConfettiSuccessFragment::class.java
                config.coordinator = AnimationType.Push
                config.input = (argument as NavigateToConfettiSuccess).input
            }
            // showBack picks how the scanner appears. With true it is pushed and cannot be
            // cancelled; with false it gets no coordinator animation and is cancelable.
            9 -> {
                val config = value as ScreenConfig
                val activity = target as CardActivationCoordinatorActivity
                activity.barcodeScannerNavigator
                config.clazz = BarcodeScannerFragment::class.java
                val input = argument as BarcodeScannerInput
                config.cancelable = !input.showBack
                config.input = input
                config.coordinator = if (input.showBack) AnimationType.Push else null
            }
            // The card account in argument is wrapped in a new DirectDepositTakeOverInput rather
            // than passed on as is.
            10 -> {
                val config = value as ScreenConfig
                val activity = target as CardActivationCoordinatorActivity
                activity.directDepositNavigator
                config.clazz = DirectDepositTakeoverFragment::class.java
                config.coordinator = AnimationType.Push
                config.input = DirectDepositTakeOverInput(argument as CardAccount)
            }
            // The Throwable value is cast but never read; the Runnable held in argument is the one
            // handed to removeCallbacks.
            11 -> {
                (value as Throwable).let {
                    (target as fo.d_2).b.removeCallbacks(argument as Runnable)
                }
            }
            // Writes one SharedPreferences entry: argument is the key, and the runtime type of
            // target picks the typed put method. No apply or commit is called here.
            12 -> {
                val editor = value as SharedPreferences.Editor
                val key = argument as String
                @Suppress("SENSELESS_COMPARISON", "USELESS_CAST")
                when (target) {
                    // A null value deletes the key instead of storing anything, e.g. target null
                    // with key "x" removes "x" from the editor.
                    null -> editor.remove(key)
                    is String -> editor.putString(key, target)
                    is Int -> editor.putInt(key, target)
                    is Boolean -> editor.putBoolean(key, target)
                    is Float -> editor.putFloat(key, target)
                    is Long -> editor.putLong(key, target)
                    // Values of any other type are not stored.
                    else -> {}
                }
                Unit
            }
            // Same presented-activity setup as branch 6, but for manual payback, and with the
            // roles swapped: target holds the bank list used as coordinator input and argument
            // holds the result launcher.
            13 -> {
                val config = value as NavigationConfig
                config.viewClass = ManualPaybackCoordinatorActivity::class.java
                config.presenter = ManualPaybackCoordinatorInput(target as ArrayList<ManualPaybackBank>)
                config.handler = argument as ActivityResultLauncher<Intent>
                config.viewModelFactory = AnimationType.Present
            }
            // Pushes the confetti success screen in the manual payback flow, using the input
            // carried by the payback success action.
            14 -> {
                val config = value as ScreenConfig
                val activity = target as ManualPaybackCoordinatorActivity
                activity.confettiSuccessNavigator
                config.clazz = ConfettiSuccessFragment::class.java
                config.input = (argument as NavigateToPaybackSuccess).input
                config.coordinator = AnimationType.Push
            }
            // Shows the terms primer with GenericSimpleFragment; no coordinator value is set here,
            // so ScreenConfig keeps whatever it already holds.
            15 -> {
                val config = value as ScreenConfig
                val activity = target as UnacceptedTermsCoordinatorActivity
                activity.genericNavigator
                config.clazz = GenericSimpleFragment::class.java
                config.input = (argument as NavigateToTermsPrimer).input
            }
            // Presents wallet onboarding with target used directly as the coordinator input and
            // argument as the launcher for its result.
            16 -> {
                val config = value as NavigationConfig
                config.viewClass = WalletOnboardingCoordinatorActivity::class.java
                config.presenter = target as WalletOnboardingCoordinatorInput
                config.handler = argument as ActivityResultLauncher<Intent>
                config.viewModelFactory = AnimationType.Present
            }
            // The Throwable value is cast but not read, and the call on target is passed null.
            17 -> {
                (value as Throwable).let {
                    (target as mo.c_2).g(null)
                }
                Unit
            }
            // Pushes a GenericSimpleFragment within claim account, taking its input from the
            // generic screen action.
            18 -> {
                val config = value as ScreenConfig
                val activity = target as ClaimAccountCoordinatorActivity
                activity.genericNavigator
                config.clazz = GenericSimpleFragment::class.java
                config.input = (argument as NavigateToGenericScreen).input
                config.coordinator = AnimationType.Push
            }
            // Turns an index callback into an item callback: value is the position, the list in
            // argument supplies the element, and target receives it. An index outside the list
            // throws IndexOutOfBoundsException.
            19 -> {
                val index = value as Int
                val item = (argument as List<*>)[index]
                (target as (Any?) -> Any?)(item)
                Unit
            }
            // Emits one lazy-list row per address item in the view state and picks the composable
            // by item kind. Only prediction and saved-address rows get the click lambda, which
            // forwards the tapped value to the argument callback.
            20 -> {
                val scope = value as LazyListScope
                val state = target as AddressSearchViewState
                val items = state.addressItems
                scope.itemsIndexed(items) { _, item ->
                    val lambda: (Any) -> Unit = { (argument as (Any?) -> Any?)(it) }
                    when (item) {
                        is AddressSearchItem.Error -> AddressSearchError(state, item)
                        is AddressSearchItem.PlacesApiCreditProjection -> PlaceProjectionLogo(state, item)
                        is AddressSearchItem.Prediction -> PlacePrediction(state, item, lambda)
                        is AddressSearchItem.SavedAddress -> SavedAddressItem(state, item, lambda)
                    }
                }
            }
            // The description is target followed directly by the requirement's detailed message
            // with no separator, e.g. "Balance: " and "at least 10" give "Balance: at least 10".
            21 -> {
                val semantics = value as SemanticsPropertyReceiver
                val requirement = argument as QualificationsInfo.BalanceInfo.BalanceRequirement
                semantics.contentDescription = target as String + requirement.detailedMessage
            }
            // argument may be null, in which case only the call on target runs.
            22 -> {
                (value as S0.a_2).let {
                    R0.u_2.b(target as R0.u_2)
                    (argument as T0_2?)?.b()
                }
                Unit
            }
            // Filters phone-number edits: text with any non-digit is dropped, so the holder keeps
            // its previous value.
            23 -> {
                val state = value as TextFieldValue
                val annotatedString = state.annotatedString
                if (android.text.TextUtils.isDigitsOnly(annotatedString.text)) {
                    val isUsPrefix = (target as CountryCode).dialCode == "+1"
                    val holder = argument as MutableState<TextFieldValue>
                    // With dial code +1, a typed leading 1 goes through
                    // PhoneNumbers.dropLeadingOne. For example, "15551234" is handed to it, while
                    // "5551234", or any number under another dial code, is stored unchanged.
                    if (isUsPrefix && annotatedString.text.startsWith("1")) {
                        holder.value = PhoneNumbers.dropLeadingOne(state)
                    } else {
                        holder.value = state
                    }
                }
                Unit
            }
            // Recomputes today's support hours using the weekday in the schedule's user zone, not
            // the device zone, so near midnight the two can differ by a day. The result is a state
            // copy with the range text and the open flag refreshed.
            24 -> {
                val state = value as TorreDorViewState
                val item = argument as Schedule
                val dayOfWeek = ZonedDateTime.now(item.userZone).dayOfWeek
                val weekdaysRange = item.getDayRanges(dayOfWeek)
                val todayRangeText = (target as TorreDorViewModel).formatRanges(weekdaysRange)
                state.copy(
                    todayRangeText = todayRangeText,
                    isOpen = item.isOpenNow(),
                )
            }
            // Unlike the card activation takeover in branch 10, this one is cancelable and takes
            // the card account from the navigation action rather than from argument directly.
            25 -> {
                val config = value as ScreenConfig
                val activity = target as WalletOnboardingCoordinatorActivity
                activity.directDepositNavigator
                config.clazz = DirectDepositTakeoverFragment::class.java
                config.coordinator = AnimationType.Push
                config.cancelable = true
                config.input = DirectDepositTakeOverInput((argument as NavigateToDirectDepositTakeover).cardAccount)
            }
            // Pushes the confetti success screen within wallet onboarding, using the onboarding
            // success action's input.
            26 -> {
                val config = value as ScreenConfig
                val activity = target as WalletOnboardingCoordinatorActivity
                activity.confettiSuccessNavigator
                config.clazz = ConfettiSuccessFragment::class.java
                config.coordinator = AnimationType.Push
                val input = (argument as NavigateToOnboardingSuccess).input
                config.input = input
            }
            // Pushes the card order confirmation screen and forwards the action's input unchanged.
            27 -> {
                val config = value as ScreenConfig
                val activity = target as WalletOnboardingCoordinatorActivity
                activity.walletCardNavigator
                config.clazz = CardOrderConfirmationFragment::class.java
                config.coordinator = AnimationType.Push
                val input = (argument as NavigateToCardOrderConfirmation).input
                config.input = input
            }
            // Builds the onboarding variant of SelmeZoInput from the NavigateToSelmeZo action:
            // address, deliverability, and the back and close flags. The bare cast smart-casts
            // argument for the reads that follow.
            28 -> {
                val config = value as ScreenConfig
                val activity = target as WalletOnboardingCoordinatorActivity
                activity.updateAddressNavigator
                config.clazz = SelmeZoFragment::class.java
                config.coordinator = AnimationType.Push
                argument as NavigateToSelmeZo
                val addressType = argument.address
                config.input = SelmeZoInput.Onboarding(
                    addressType,
                    argument.isDeliverable,
                    argument.showBack,
                    argument.showClose,
                )
            }
            else -> (value as WalletOnboardingCoordinatorStateHolder).copy(userAddress = target as Address, kycStatus = argument as KycStatus)
        }
    }
}
