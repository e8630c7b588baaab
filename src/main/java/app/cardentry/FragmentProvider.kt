/*
 * Turns one stored target into one of many values, chosen by an integer kind, so a single function
 * class can stand in for many small lambdas. Most fragment kinds return the target cast to a
 * concrete fragment. The kind after each of them casts the result of a nested FragmentProvider to
 * ViewModelStoreOwner, so the two can be chained. The remaining kinds do other work: they consume
 * one-shot settings, compute lazy values, resolve keyed lookups, bump a change counter or convert
 * a coroutine context. A target that does not match its kind fails with ClassCastException only
 * when invoke runs.
 */
package app.cardentry

import androidx.lifecycle.ViewModelStoreOwner
import builtins.BuiltInsLoader
import com.alleria.account.core.impl.legaldocuments.LegalDocumentsFragment
import com.alleria.account.core.impl.passcodesettings.PasscodeSettingsFragment
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationFragment
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryFragment
import com.alleria.onboarding.base.api.persona.PersonaFragment
import com.alleria.rewards.impl.history.RewardsHistoryFragment
import com.alleria.rewards.impl.landing.RewardsLandingFragment
import com.alleria.rewards.impl.map.RewardsMapFragment
import com.alleria.rewards.impl.searchlist.RewardsListFragment
import com.alleria.wallet.card.impl.welravo.entry.CardEntryFragment
import com.alleria.wallet.managefunds.impl.accountnumbers.AccountNumbersFragment
import com.alleria.wallet.managefunds.impl.billpayguide.BillPayGuideFragment
import coroutinecontext.fromCoroutineContext
import counters.ChangeTracker
import defaults.DefaultArgument
import editprofile.LoadEditProfileStateContinuation
import kotlinx.coroutines.CoroutineScope
import lazyvalues.ComputationHolder
import lookup.KeyedLookup

/**
 * Zero-argument provider shared by several call sites; [kind] selects the value produced from [target].
 */
class FragmentProvider(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * Kinds not listed below, including negatives and anything above 28, fall through to the final
     * branch, which reads lazyEntries from a LoadEditProfileStateContinuation.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> target as CardEntryFragment
        // Chaining example: FragmentProvider(FragmentProvider(fragment, 0), 1) returns that
        // CardEntryFragment typed as ViewModelStoreOwner. The outer cast fails if the inner value
        // is not one.
        1 -> (target as FragmentProvider).invoke() as ViewModelStoreOwner
        2 -> target as PhoneNumberEntryFragment
        3 -> (target as FragmentProvider).invoke() as ViewModelStoreOwner
        4 -> target as RewardsHistoryFragment
        5 -> (target as FragmentProvider).invoke() as ViewModelStoreOwner
        6 -> {
            val loader = target as BuiltInsLoader
            val computation = loader.pendingSettings
                ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
            val settings = computation.invoke()
            // Cleared only after the computation returns, so a computation that throws leaves the
            // slot set and a later invoke runs it again.
            loader.pendingSettings = null
            settings
        }
        7 -> target as LegalDocumentsFragment
        8 -> (target as FragmentProvider).invoke() as ViewModelStoreOwner
        9 -> target as RewardsLandingFragment
        10 -> (target as FragmentProvider).invoke() as ViewModelStoreOwner
        11 -> target as AccountNumbersFragment
        12 -> (target as FragmentProvider).invoke() as ViewModelStoreOwner
        13 -> (target as ComputationHolder).compute(DefaultArgument)
        14 -> target as EwaConfirmationFragment
        15 -> (target as FragmentProvider).invoke() as ViewModelStoreOwner
        16 -> target as PersonaFragment
        17 -> (target as FragmentProvider).invoke() as ViewModelStoreOwner
        18 -> target as RewardsMapFragment
        19 -> (target as FragmentProvider).invoke() as ViewModelStoreOwner
        20 -> {
            val lookup = target as KeyedLookup
            // The key is looked up in the source and then resolved, so the result is whatever
            // resolve returns for the entry that find produced.
            lookup.source.find(lookup.key).resolve()
        }
        21 -> {
            val tracker = target as ChangeTracker
            val lastSeenCount = tracker.lastSeenCount
            val changeCount = tracker.changeCount
            // Only advance the counter if nothing else has changed it since it was captured.
            if (lastSeenCount == changeCount.intValue) {
                // Example: lastSeenCount 3 and intValue 3 gives 4. A repeat invoke then sees 3
                // against 4 and does nothing, so each captured count advances the counter at most
                // once.
                changeCount.intValue = changeCount.intValue + 1
            }
            // Returns Unit explicitly so this branch still yields a value of the provider's Any?
            // result.
            Unit
        }
        22 -> target as RewardsListFragment
        23 -> (target as FragmentProvider).invoke() as ViewModelStoreOwner
        24 -> target as BillPayGuideFragment
        25 -> (target as FragmentProvider).invoke() as ViewModelStoreOwner
        26 -> fromCoroutineContext((target as CoroutineScope).coroutineContext)
        27 -> target as PasscodeSettingsFragment
        28 -> (target as FragmentProvider).invoke() as ViewModelStoreOwner
        else -> (target as LoadEditProfileStateContinuation).lazyEntries.value as List<*>
    }
}
