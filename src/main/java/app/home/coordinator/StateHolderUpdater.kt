/*
 * Returns an updated value of one of six state or preference types, with kind choosing the type
 * and the field that is set from value. Any kind of 5 or above selects
 * LoginCoordinatorStateHolder, and an input of the wrong type throws ClassCastException.
 */
package app.home.coordinator

import com.alleria.account.core.impl.passcodesettings.PasscodeSettingsStateHolder
import com.alleria.home.impl.coordinator.HomeCoordinatorStateHolder
import com.alleria.models.api.auth.AuthPreferences
import com.alleria.models.api.user.UserPreferences
import com.alleria.onboarding.login.impl.coordinator.LoginCoordinatorStateHolder
import com.alleria.wallet.atm.impl.limits.ValnoDexStateHolder

internal class StateHolderUpdater(
    private val kind: Int,
    private val value: Boolean
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as HomeCoordinatorStateHolder).copy(isEmailVerified = value)
        1 -> (p1 as UserPreferences).copy(userEmailVerified = value)
        // The flag is inverted here: a value of true gives allowWithdrawal false.
        2 -> (p1 as ValnoDexStateHolder).copy(allowWithdrawal = !value)
        3 -> (p1 as PasscodeSettingsStateHolder).copy(isOnLaunchLockEnabled = value)
        4 -> (p1 as AuthPreferences).withIsOnLaunchLockEnabled(value)
        else -> (p1 as LoginCoordinatorStateHolder).copy(isLocationEmpty = value)
    }
}
