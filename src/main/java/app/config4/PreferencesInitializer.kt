/*
 * Bundles many unrelated one-argument lambdas into one class whose body is picked by the id fixed
 * at construction. Each branch casts the argument to the type it expects, so a wrong type throws.
 * Branches either build a value (default preferences, copied state holders, lists) or change the
 * given object in place and return Unit. Callers must pair each id with an argument of the
 * matching type.
 */
package app.config4

import android.content.Context

import androidx.datastore.core.CorruptionException

import app.navigation.sheet.ScreenConfig
import app.preferences.PreferencesLoader
import app.serialization.AnyPolymorphicSerializer
import app.serialization.DatePolymorphicSerializer
import app.serialization.LocalDateTimeSerializer

import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorStateHolder
import com.alleria.models.api.rewards.RewardsPreferences
import com.alleria.models.api.support.SupportPreferences
import com.alleria.models.api.wallet.WalletPreferences
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapFragment
import com.alleria.wallet.deposit.impl.checkdeposit.CheckDepositFragment
import com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorStateHolder
import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorStateHolder
import com.alleria.wallet.savings.impl.intro.SavingsIntroFragment

import java.time.LocalDateTime
import java.util.Date

/**
 * A group of single-argument functions; [id] selects the one that runs.
 */
class PreferencesInitializer(private val id: Int) : (Any?) -> Any? {
    /**
     * Any id outside 0 to 21, negative ones included, falls to the final branch, which only checks
     * for a String.
     */
    override fun invoke(o: Any?): Any? =
        when (id) {
            // Cases 0, 7 and 19 share one form: a Context in and a one-element list out, built by
            // E2.d_2 from a single key name and a PreferencesLoader.
            0 -> {
                val context = o as Context
                listOf(E2.d_2(context, setOf("BACKUP_BALANCE_SHOULD_SHOW_GUIDED_TOUR"), PreferencesLoader(3, 8, null)))
            }
            // Cases 1, 2 and 5 fill a ScreenConfig in place with fragment class, input and
            // animation; case 5 pushes its screen where 1 and 2 present theirs.
            1 -> {
                val config = o as ScreenConfig
                config.fragmentClass = CashDepositMapFragment::class.java
                config.input = NoInput
                config.animationType = AnimationType.Present
                Unit
            }
            2 -> {
                val config = o as ScreenConfig
                config.fragmentClass = CheckDepositFragment::class.java
                config.input = NoInput
                config.animationType = AnimationType.Present
                Unit
            }
            // Returns a copy whose dismissCount is reset to zero, with the other fields taken from
            // the argument.
            3 -> (o as WalletPreferences).copy(dismissCount = 0)
            4 -> (o as DepositCoordinatorStateHolder).copy(isComplete = true)
            5 -> {
                val config = o as ScreenConfig
                config.fragmentClass = PasscodeEntryFragment::class.java
                config.input = PasscodeEntryInput(PasscodeEntryFlow.Verify(true, false), true, false)
                config.animationType = AnimationType.Push
                Unit
            }
            // Ignores the exception and returns default RewardsPreferences, the form
            // ReplaceFileCorruptionHandler takes to replace an unreadable file; case 18 does the
            // same for SupportPreferences.
            6 -> {
                o as CorruptionException
                RewardsPreferences()
            }
            7 -> {
                val context = o as Context
                listOf(E2.d_2(context, setOf("REWARD_PROGRAMS"), PreferencesLoader(3, 9, null)))
            }
            // Only fragmentClass and isRoot are set, so input and animation keep whatever the
            // config already held.
            8 -> {
                val config = o as ScreenConfig
                config.fragmentClass = SavingsIntroFragment::class.java
                config.isRoot = true
                Unit
            }
            // Cases 9 and 12 give the same result; case 10 also sets isLoading to false.
            9 -> (o as SavingsCoordinatorStateHolder).copy(showIntro = true)
            10 -> (o as SavingsCoordinatorStateHolder).copy(isLoading = false, showIntro = false)
            11 -> (o as SavingsCoordinatorStateHolder).copy(showIntro = false)
            12 -> (o as SavingsCoordinatorStateHolder).copy(showIntro = true)
            // These cast-only branches return Unit; a null or wrong-typed argument throws, except
            // in case 21, which accepts null.
            13 -> {
                o as String
                Unit
            }
            14 -> {
                o as Int
                Unit
            }
            15 -> {
                o as String
                Unit
            }
            // Returns the argument itself once the cast succeeds.
            16 -> o as yr.c_2
            // Sets error to null and keeps the rest of the state.
            17 -> (o as UpdatePhoneCoordinatorStateHolder).copy(error = null)
            18 -> {
                o as CorruptionException
                SupportPreferences()
            }
            19 -> {
                val context = o as Context
                listOf(E2.d_2(context, setOf("IS_USER_ZENDESK_AUTHENTICATED"), PreferencesLoader(3, 10, null)))
            }
            20 -> {
                // Json configuration with contextual serializers
                val builder = o as Ao.f_2
                builder.a = true
                builder.c = true
                builder.b = false
                builder.d = true
                // Registers one serializer per type on the object from Bl.c_2(2), then hands the
                // result of module.i() to builder.i; the branch returns Unit and works only by
                // changing the builder.
                val module = Bl.c_2(2)
                module.x(LocalDateTime::class, LocalDateTimeSerializer)
                module.x(Date::class, DatePolymorphicSerializer)
                module.x(Any::class, AnyPolymorphicSerializer)
                module.x(Dp.t_2::class, Ep.a_2)
                builder.i = module.i()
                Unit
            }
            21 -> {
                o as String?
                Unit
            }
            else -> {
                o as String
                Unit
            }
        }
}
