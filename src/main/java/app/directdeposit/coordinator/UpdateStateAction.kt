/*
 * Maps an integer kind to one transformation of a single argument, each driven by the same Boolean
 * flag. Some kinds copy an immutable state holder with one field replaced. Others mutate a
 * ScreenConfig in place, setting its fragment class, input and animation, and return Unit. Kind 8
 * capitalizes a word. The argument is cast to the type its kind expects, so a mismatched argument
 * throws ClassCastException. Any kind outside 0 to 15, negatives included, falls through to the
 * contact-support screen setup.
 */
package app.directdeposit.coordinator

import app.navigation.sheet.ScreenConfig
import app.text3.TitleCase
import com.alleria.account.core.impl.passcodesettings.PasscodeSettingsStateHolder
import com.alleria.account.updatephone.impl.contactsupport.ContactSupportRequiredFragment
import com.alleria.account.updatephone.impl.contactsupport.ContactSupportRequiredInput
import com.alleria.galvemex.impl.coordinator.GalveMexCoordinatorFragment
import com.alleria.galvemex.impl.coordinator.GalveMexCoordinatorStateHolder
import com.alleria.ewa.core.impl.main.EwaMainStateHolder
import com.alleria.home.impl.coordinator.HomeCoordinatorStateHolder
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.onboarding.signup.impl.locationsearch.LocationSearchStateHolder
import com.alleria.rewards.impl.map.RewardsMapStateHolder
import com.alleria.scanner.impl.barcodescanner.InstantScanConfig
import com.alleria.scanner.impl.barcodescanner.ScanConfig
import com.alleria.scanner.impl.barcodescanner.StandardScanConfig
import com.alleria.wallet.atm.impl.locator.ZalroTecStateHolder
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapStateHolder
import com.alleria.wallet.directdeposit.impl.coordinator.DirectDepositCoordinatorStateHolder
import com.alleria.wallet.directdeposit.impl.primer.DirectDepositPrimerFragment
import com.alleria.wallet.directdeposit.impl.primer.DirectDepositPrimerInput
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorStateHolder

// Each kind is a separate state update or navigation step that receives the same flag.
class UpdateStateAction(val enabled: Boolean, val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                it as ScreenConfig
                it.clazz = DirectDepositPrimerFragment::class.java
                it.input = DirectDepositPrimerInput(isLoading = enabled)
                // With the flag set, the primer shows as loading and is pushed; otherwise it is
                // presented.
                it.animationType = if (enabled) AnimationType.Push else AnimationType.Present
                Unit
            }
            1 -> (it as DirectDepositCoordinatorStateHolder).copy(isNoLocationFlow = enabled)
            2 -> (it as HomeCoordinatorStateHolder).copy(isRefreshing = enabled)
            3 -> (it as ZalroTecStateHolder).copy(hasLocationPermission = enabled)
            4 -> (it as ValsaVexCoordinatorStateHolder).copy(isLoading = enabled)
            5 -> (it as LocationSearchStateHolder).copy(isLoading = enabled)
            6 -> GalveMexCoordinatorFragment.benefitsIntroNavigation(enabled, it as ScreenConfig)
            // Ignores the argument and builds a fresh holder from the flag alone.
            7 -> GalveMexCoordinatorStateHolder(showBack = enabled)
            8 -> {
                it as String
                // Small words are returned untouched before the hyphen check can apply. A
                // hyphenated word goes to titleCaseWords only when the flag is set, so with the
                // flag off "pay-day" becomes "Pay-day". An empty string is returned as is.
                when {
                    it in TitleCase.SMALL_WORDS -> it
                    it.contains("-") && enabled -> TitleCase.titleCaseWords(2, it)
                    it.isNotEmpty() -> (it[0].uppercaseChar().toString() + it.substring(startIndex = 1))
                    else -> it
                }
            }
            // Also clears userLocation, unlike kind 10, which keeps it.
            9 -> (it as RewardsMapStateHolder).copy(userLocation = null, hasLocationPermission = enabled)
            10 -> (it as RewardsMapStateHolder).copy(hasLocationPermission = enabled)
            11 -> (it as PasscodeSettingsStateHolder).copy(isOnLaunchLockEnabled = enabled)
            12 -> (it as EwaMainStateHolder).copy(isLoading = enabled)
            13 -> {
                it as ScanConfig
                // There is no else branch, so this relies on these two classes being the only
                // ScanConfig subtypes.
                when (it) {
                    is InstantScanConfig -> it.copy(showBack = enabled)
                    is StandardScanConfig -> it.copy(showBack = enabled)
                }
            }
            14 -> (it as CashDepositMapStateHolder).copy(hasLocationPermission = enabled)
            15 -> {
                it as ScreenConfig
                it.clazz = PasscodeEntryFragment::class.java
                // The flag controls only biometricsAvailable; back and close are always shown, and
                // isExistingUser is fixed to false.
                it.input = PasscodeEntryInput(
                    flow = PasscodeEntryFlow.Verify(isExistingUser = false, biometricsAvailable = enabled),
                    showBack = true,
                    showClose = true
                )
                it.animationType = AnimationType.Push
                Unit
            }
            else -> {
                // The flag becomes showKeepAppInstalled, and the animation is always Push.
                it as ScreenConfig
                it.clazz = ContactSupportRequiredFragment::class.java
                it.input = ContactSupportRequiredInput(showKeepAppInstalled = enabled)
                it.animationType = AnimationType.Push
                Unit
            }
        }
    }
}
