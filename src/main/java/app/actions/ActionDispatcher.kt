/*
 * Maps an integer selector to one action on a single untyped input. Each case casts the input to
 * the type it needs, so a mismatched input throws ClassCastException. Selectors 0 to 13 add pieces
 * to a FormatBuilder, and case 7 composes a whole date-time pattern by passing further
 * ActionDispatcher and StepDispatcher instances into FormatDsl as builder callbacks. Selectors 14
 * to 22 set up navigation requests or build preference objects, and the rest return modified
 * copies of onboarding state.
 */
package app.actions

import android.content.Context
import app.collections.SetUtils
import app.dateformat.AlternateYearDirective
import app.dateformat.DayNameDirective
import app.dateformat.DayNames
import app.dateformat.FormatBuilder
import app.dateformat.MonthNameDirective
import app.dateformat.MonthNames
import app.dateformat.OffsetFormats
import app.dateformat.Padding
import app.format.DateFields
import app.format.FormatDsl
import app.format.TextFormats
import app.format.TimeFields
import app.format.YearFields
import app.migration.MigrationBlock
import app.navigation.NavigationRequest
import app.preferences.PreferenceStore
import app.steps.StepDispatcher
import app.structure.DirectiveStructure
import app.util.ListUtils
import app.statements.ui.TermsDataMapper
import app.wallet4.CardType
import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchFragment
import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchInput
import com.alleria.models.api.galvemex.GalveMexPreferences
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.onboarding.impl.signup.accounttypeselection.AccountTypeSelectionFragment
import com.alleria.wallet.onboarding.impl.signup.accounttypeselection.CompareAccountTypesFragment
import com.alleria.wallet.onboarding.impl.signup.businesstypeselection.BusinessTypeSelectionFragment
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorStateHolder

/**
 * Runs one of several small actions picked by [selector]: date-time format building steps,
 * fragment navigation setup, preference migrations and onboarding state updates.
 */
class ActionDispatcher(private val selector: Int) : Function1<Any?, Any> {

    /**
     * Configuration cases change their input and return Unit. Cases 17, 18 and 23 onward return a
     * new value instead, so a caller must know which selector it holds to use the result.
     */
    override fun invoke(input: Any?): Any = when (selector) {
        0 -> {
            val builder = input as FormatBuilder
            // Adds the abbreviated month name by appending a DirectiveStructure to the builder's
            // structures directly, rather than through a FormatDsl helper.
            builder.structures.add(DirectiveStructure(MonthNameDirective(MonthNames.ABBREVIATED)))
            Unit
        }
        1 -> {
            FormatDsl.char(input as FormatBuilder, '-')
            Unit
        }
        2 -> {
            FormatDsl.char(input as FormatBuilder, ' ')
            Unit
        }
        3 -> {
            val builder = input as FormatBuilder
            builder.structures.add(DirectiveStructure(AlternateYearDirective()))
            Unit
        }
        4 -> {
            YearFields.year(input as FormatBuilder)
            Unit
        }
        5 -> {
            TextFormats.chars(input as FormatBuilder, ", ")
            Unit
        }
        6 -> {
            (input as FormatBuilder).offset(OffsetFormats.basic.value)
            Unit
        }
        7 -> {
            val builder = input as FormatBuilder
            // Builds, in order: an optional weekday part (case 8 as an empty alternative to case
            // 13), the unpadded day, three alternativeParsing pairs for the next fields, a space,
            // hour:minute, optional seconds and a zone part. Each call pairs the array of
            // alternatives with the trailing lambda, so the order of these calls fixes the field
            // order of the pattern.
            FormatDsl.alternativeParsing(builder, arrayOf(ActionDispatcher(8)), ActionDispatcher(13))
            DateFields.day(builder, Padding.NONE)
            FormatDsl.alternativeParsing(builder, arrayOf(StepDispatcher(27)), StepDispatcher(28))
            FormatDsl.alternativeParsing(builder, arrayOf(StepDispatcher(29)), ActionDispatcher(0))
            FormatDsl.alternativeParsing(builder, arrayOf(ActionDispatcher(1)), ActionDispatcher(2))
            FormatDsl.alternativeParsing(builder, arrayOf(ActionDispatcher(3)), ActionDispatcher(4))
            FormatDsl.char(builder, ' ')
            TimeFields.hour(builder)
            FormatDsl.char(builder, ':')
            TimeFields.minute(builder)
            // Seconds come from case 9, which prefixes them with ':'. The ':0' string is passed to
            // optional alongside that callback.
            FormatDsl.optional(builder, ":0", ActionDispatcher(9))
            TextFormats.chars(builder, " ")
            // The zone part is the literal UT or Z (cases 10 and 11), or case 12, which is an
            // offset behind an optional GMT prefix.
            FormatDsl.alternativeParsing(builder, arrayOf(ActionDispatcher(10), ActionDispatcher(11)), ActionDispatcher(12))
            Unit
        }
        // Empty alternative: the part may be missing.
        8 -> Unit
        9 -> {
            val builder = input as FormatBuilder
            FormatDsl.char(builder, ':')
            TimeFields.second(builder)
            Unit
        }
        10 -> {
            TextFormats.chars(input as FormatBuilder, "UT")
            Unit
        }
        11 -> {
            TextFormats.chars(input as FormatBuilder, "Z")
            Unit
        }
        12 -> {
            FormatDsl.optional(input as FormatBuilder, "GMT", ActionDispatcher(6))
            Unit
        }
        13 -> {
            val builder = input as FormatBuilder
            builder.structures.add(DirectiveStructure(DayNameDirective(DayNames.ABBREVIATED)))
            // After the abbreviated day name comes either StepDispatcher(26) or the ", " separator
            // from case 5.
            FormatDsl.alternativeParsing(builder, arrayOf(StepDispatcher(26)), ActionDispatcher(5))
            Unit
        }
        14 -> {
            val request = input as NavigationRequest
            // Opens address search as a new root screen, with true passed to AddressSearchInput.
            request.fragmentClass = AddressSearchFragment::class.java
            request.isRoot = true
            request.input = AddressSearchInput(true)
            Unit
        }
        15 -> {
            val request = input as NavigationRequest
            // Sets exactly the same fragment, root flag and input as case 14.
            request.fragmentClass = AddressSearchFragment::class.java
            request.isRoot = true
            request.input = AddressSearchInput(true)
            Unit
        }
        // No-op: the input is neither read nor cast, so any value, including null, is accepted.
        16 -> Unit
        // Ignores the input and returns a fresh GalveMexPreferences.
        17 -> GalveMexPreferences()
        18 -> {
            val context = input as Context
            // Returns a one-element list holding a PreferenceStore over the single benefits-intro
            // key, with MigrationBlock(3, 4, null) attached.
            ListUtils.listOf(
                PreferenceStore(
                    context,
                    SetUtils.setOf("IS_BENEFITS_MARKETPLACE_INTRO_COMPLETE"),
                    MigrationBlock(3, 4, null),
                ),
            )
        }
        // No-op like case 16; the input is not cast.
        19 -> Unit
        20 -> {
            val request = input as NavigationRequest
            // Makes account type selection the root screen and passes NoInput.
            request.fragmentClass = AccountTypeSelectionFragment::class.java
            request.isRoot = true
            request.input = NoInput
            Unit
        }
        21 -> {
            val request = input as NavigationRequest
            request.fragmentClass = BusinessTypeSelectionFragment::class.java
            // Uses Push animation, while case 22 uses Present for the comparison screen.
            request.animationType = AnimationType.Push
            request.input = NoInput
            Unit
        }
        22 -> {
            val request = input as NavigationRequest
            request.fragmentClass = CompareAccountTypesFragment::class.java
            request.input = NoInput
            request.animationType = AnimationType.Present
            Unit
        }
        // Cases 23 to 28 return a copy of the state with one field changed. The input holder
        // itself is not modified.
        23 -> (input as WalletOnboardingCoordinatorStateHolder).copy(isCompareAccountTypesShown = false)
        // Gives the same result as case 28.
        24 -> (input as WalletOnboardingCoordinatorStateHolder).copy(cardType = CardType.PAYCARD)
        25 -> (input as WalletOnboardingCoordinatorStateHolder).copy(isLoading = false)
        26 -> (input as WalletOnboardingCoordinatorStateHolder).copy(isCompareAccountTypesShown = true)
        27 -> (input as WalletOnboardingCoordinatorStateHolder).copy(cardType = CardType.STANDARD)
        28 -> (input as WalletOnboardingCoordinatorStateHolder).copy(cardType = CardType.PAYCARD)
        else -> {
            // Reached for selector 29 and above and for any negative selector. A null termsData
            // stays null; otherwise it is replaced by TermsDataMapper's result.
            val holder = input as WalletOnboardingCoordinatorStateHolder
            holder.copy(termsData = holder.termsData?.let { TermsDataMapper.map(it) })
        }
    }
}
