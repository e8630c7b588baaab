/*
 * Fills a screen configuration for a navigation event. Kind picks the fragment class, and the
 * input is read from the event after casting it to the type that kind expects. Every branch uses
 * push animation. Kind and event type must agree: pairing kind 3 with a NavigateToRaltaRel event
 * throws ClassCastException at the cast, before any input is set.
 */
package app.account.addressentry

import app.navigation.sheet.ScreenConfig
import com.alleria.account.updateaddress.impl.addresssearch.SelectSecondaryAddressFragment
import com.alleria.account.updateaddress.impl.selmezo.SelmeZoFragment
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryFragment
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelFragment
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment

class NavigationDestinationHandler(
    private val destination: AddressEvent,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The argument must be a non-null ScreenConfig, or this cast throws before any field is
        // written.
        val config = p1 as ScreenConfig
        when (kind) {
            // Kind 0 expects NavigateToPhoneCodeEntry.
            0 -> {
                config.clazz = PhoneCodeEntryFragment::class.java
                config.input = (destination as NavigateToPhoneCodeEntry).input
                config.coordinator = AnimationType.Push
            }
            // Kind 1 expects NavigateToSelmeZo.
            1 -> {
                config.clazz = SelmeZoFragment::class.java
                // This event carries its payload as addressUpdate instead of input.
                config.input = (destination as NavigateToSelmeZo).addressUpdate
                config.coordinator = AnimationType.Push
            }
            // Kind 2 expects NavigateToSelectSecondaryAddress and kind 3 expects
            // NavigateToAddressEntry.
            2 -> {
                config.clazz = SelectSecondaryAddressFragment::class.java
                config.input = (destination as NavigateToSelectSecondaryAddress).input
                config.coordinator = AnimationType.Push
            }
            3 -> {
                config.clazz = AddressEntryFragment::class.java
                config.input = (destination as NavigateToAddressEntry).input
                config.coordinator = AnimationType.Push
            }
            else -> {
                // Any other kind expects NavigateToRaltaRel.
                config.clazz = RaltaRelFragment::class.java
                config.input = (destination as NavigateToRaltaRel).input
                config.coordinator = AnimationType.Push
            }
        }
    }
}
