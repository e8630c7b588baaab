/*
 * Bundles many unrelated one-argument actions in one class, and caseIndex picks which one invoke
 * runs. Most cases fall into three kinds: casts that return or discard their argument,
 * ScreenConfig setters that choose a fragment, input and animation for a destination, and reducers
 * that return a copy of a state holder or preferences object with one field replaced. Reducers
 * never change their input, while ScreenConfig cases change the passed object in place and return
 * Unit.
 */
package app.valnodex

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.navigation.sheet.ScreenConfig
import app.statements.ui.TermsDataMapper
import com.alleria.models.api.common.CommonPreferences
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import com.alleria.onboarding.base.api.entry.email.EmailEntryFragment
import com.alleria.onboarding.base.api.entry.email.EmailEntryInput
import com.alleria.onboarding.base.api.entry.name.NameEntryFragment
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryFragment
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput
import com.alleria.onboarding.signup.impl.cardprompt.SignUpInstantCardPromptFragment
import com.alleria.onboarding.signup.impl.coordinator.AppIntroductionNavigationReason
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder
import com.alleria.wallet.atm.impl.limits.ValnoDexFragment
import com.alleria.wallet.atm.impl.locator.ZalroTecStateHolder
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorStateHolder
import com.alleria.wallet.valsavex.impl.education.ValsaVexEducationFragment
import com.alleria.wallet.valsavex.impl.transfer.agreement.ValsaVexTransferAgreementFragment
import java.time.ZonedDateTime

/**
 * caseIndex is fixed for each instance, and any value above 28 falls into the last branch.
 */
class NavigationStateLambda(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Semantics cases 0 to 2 only check the receiver type and set nothing.
                p1 as SemanticsPropertyReceiver
                return Unit
            }
            1 -> {
                p1 as SemanticsPropertyReceiver
                return Unit
            }
            2 -> {
                p1 as SemanticsPropertyReceiver
                return Unit
            }
            // Cases 3 to 6 and case 8 return the argument itself once the cast succeeds; a value
            // of any other type makes the cast throw.
            3 -> return p1 as Hr.b_2
            4 -> return p1 as Hr.b_2
            5 -> return p1 as Hr.b_2
            6 -> return p1 as Hr.g_2
            7 -> {
                val config = p1 as ScreenConfig
                // This root destination is presented with isRoot set and AnimationType.Present,
                // unlike the pushed sign-up screens in cases 9 to 13.
                config.fragmentClass = ValnoDexFragment::class.java
                config.isRoot = true
                config.input = NoInput
                config.animationType = AnimationType.Present
                return Unit
            }
            8 -> return p1 as Ir.b_2
            9 -> {
                val config = p1 as ScreenConfig
                // Cases 9 to 13 each configure a pushed onboarding screen; they differ in the
                // fragment and the input, which ranges from NoInput to a PasscodeEntryInput built
                // for the Verify flow.
                config.fragmentClass = SignUpInstantCardPromptFragment::class.java
                config.input = NoInput
                config.animationType = AnimationType.Push
                return Unit
            }
            10 -> {
                val config = p1 as ScreenConfig
                config.fragmentClass = PhoneNumberEntryFragment::class.java
                config.input = PhoneNumberEntryInput()
                config.animationType = AnimationType.Push
                return Unit
            }
            11 -> {
                val config = p1 as ScreenConfig
                config.fragmentClass = EmailEntryFragment::class.java
                config.input = EmailEntryInput.Onboarding
                config.animationType = AnimationType.Push
                return Unit
            }
            12 -> {
                val config = p1 as ScreenConfig
                config.fragmentClass = PasscodeEntryFragment::class.java
                config.input = PasscodeEntryInput(PasscodeEntryFlow.Verify(true, false), true, false)
                config.animationType = AnimationType.Push
                return Unit
            }
            13 -> {
                val config = p1 as ScreenConfig
                config.fragmentClass = NameEntryFragment::class.java
                config.input = NoInput
                config.animationType = AnimationType.Push
                return Unit
            }
            14 -> {
                val l = p1 as SignUpCoordinatorStateHolder
                // A missing termsData returns early with a copy whose termsData is still null;
                // otherwise the mapped value replaces it. Either way a new holder is returned.
                val q = TermsDataMapper.map(l.termsData ?: return l.copy(termsData = null))
                return l.copy(termsData = q)
            }
            15 -> {
                val l = p1 as SignUpCoordinatorStateHolder
                // Cases 15 and 17 give the same result: the flag is set to true and every other
                // field is kept.
                return l.copy(hasConfirmedLocationPasscode = true)
            }
            16 -> {
                val l = p1 as SignUpCoordinatorStateHolder
                return l.copy(appIntroductionNavigationReason = AppIntroductionNavigationReason.ManualSignUp)
            }
            17 -> {
                val l = p1 as SignUpCoordinatorStateHolder
                return l.copy(hasConfirmedLocationPasscode = true)
            }
            18 -> {
                val l = p1 as CommonPreferences
                // Cases 18 and 20 clear lastReviewPromptTime; case 19 sets it with
                // ZonedDateTime.now(), which reads the system clock in the default time zone.
                return l.copy(lastReviewPromptTime = null)
            }
            19 -> {
                val l = p1 as CommonPreferences
                return l.copy(lastReviewPromptTime = ZonedDateTime.now())
            }
            20 -> {
                val l = p1 as CommonPreferences
                return l.copy(lastReviewPromptTime = null)
            }
            21 -> {
                val q = p1 as SemanticsPropertyReceiver
                // This is the only semantics case that acts on its receiver; it passes the
                // receiver to t1.t_2.j and returns Unit.
                t1.t_2.j(q)
                return Unit
            }
            22 -> {
                val holder = p1 as ZalroTecStateHolder
                return holder.copy(isLoading = false)
            }
            23 -> {
                val l = p1 as CommonPreferences
                return l.copy(hasSeenIntro = true)
            }
            24 -> {
                val config = p1 as ScreenConfig
                config.fragmentClass = ValsaVexEducationFragment::class.java
                // This root destination sets no animationType, so the ScreenConfig keeps whatever
                // value it already held.
                config.isRoot = true
                config.input = NoInput
                return Unit
            }
            25 -> {
                val config = p1 as ScreenConfig
                config.fragmentClass = ValsaVexTransferAgreementFragment::class.java
                config.input = NoInput
                config.animationType = AnimationType.Push
                return Unit
            }
            26 -> {
                val holder = p1 as ValsaVexCoordinatorStateHolder
                // Cases 26 and 27 set isLoading to true and false on a copy of the coordinator
                // state; case 22 does the false half for ZalroTecStateHolder.
                return holder.copy(isLoading = true)
            }
            27 -> {
                val holder = p1 as ValsaVexCoordinatorStateHolder
                return holder.copy(isLoading = false)
            }
            28 -> {
                // The String cases ignore the value once its type is checked.
                p1 as String
                return Unit
            }
            else -> {
                p1 as String
                return Unit
            }
        }
    }
}
