/*
 * Provides one function object whose behaviour is chosen by variant. Variants 0 to 3 each have
 * their own branch, and every other value falls to the last branch. Each branch casts the three
 * captured values and the argument to the types it needs, so a mismatched pairing throws
 * ClassCastException. Only variant 1 returns a real value, the built status screen; every other
 * branch returns Unit.
 */
package app.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import app.components.ScreenSection
import app.confetti.AccountStatusType
import app.navigation.sheet.NavigationConfig
import app.screen.ScreenState
import app.ui5.dpSize
import app.ui5.toIntOffset
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorActivity
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorInput
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.wallet.onboarding.impl.signup.kyc.KycStatusFragment
import j1.u_2
import w1.I_2

class CallbackAdapter(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val variant: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> {
                val result = arg as I_2
                val pending = first as MutableState<Boolean>
                // Nothing changes unless the pending flag is set. A second call after it is
                // cleared does nothing. The third flag becomes result.b.f > 3, so 4 gives true and
                // 3 gives false.
                if (pending.value) {
                    pending.value = false
                    (second as MutableState<Boolean>).value = false
                    (third as MutableState<Boolean>).value = result.b.f > 3
                }
                return Unit
            }
            1 -> {
                val screen = arg as ScreenState
                val fragment = second as KycStatusFragment
                // Delegates to KycStatusFragment.buildStatusScreen and returns whatever it builds.
                return KycStatusFragment.buildStatusScreen(
                    first as AccountStatusType,
                    fragment,
                    third as Context,
                    screen
                )
            }
            2 -> {
                val config = arg as NavigationConfig
                config.activityClass = UpdatePhoneCoordinatorActivity::class.java
                config.animationType = AnimationType.Present
                config.input = UpdatePhoneCoordinatorInput(first as String, second as String)
                // The launcher may be null; it is stored as given.
                config.launcher = third as h.c_2?
                return Unit
            }
            3 -> {
                val coords = arg as u_2
                val offset = toIntOffset(coords.O(0L))
                (first as MutableState<Any?>).value = J1.j_2(offset)
                // The size is packed into a long: width in the high 32 bits, height in the low 32 bits.
                val width = (coords.s() shr 32).toInt()
                val density = third as J1.c_2
                // Height comes from the low 32 bits. For example, s() = 0x0000006400000032 gives
                // width 100 and height 50, and each is passed through density.M before dpSize.
                val size = dpSize(density.M(width), density.M((coords.s() and 0xffffffffL).toInt()))
                (second as MutableState<Any?>).value = J1.h_2(size)
                return Unit
            }
            else -> {
                // Reached for any variant other than 0 to 3. The header icon resource and primary
                // button are always set, and the section is added only when it is non-null.
                val screen = arg as ScreenState
                screen.headerIcon = 2131231207
                val onClick = second as () -> Unit
                screen.setPrimaryButton(first as String, onClick = onClick)
                val section = third as ScreenSection?
                if (section != null) {
                    screen.addSection(section)
                }
                return Unit
            }
        }
    }
}
