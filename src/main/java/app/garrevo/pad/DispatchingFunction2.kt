/*
 * Binds a captured target object to one of many two-argument bodies chosen by caseIndex; invoke
 * casts the target and both arguments to that case's types. Fragment cases pass the target and
 * arguments straight to a handler on the fragment class and return its result. Composer cases call
 * a composable with the target as its only data argument and return Unit. Coordinator cases wrap a
 * nullable output and hand it to an activity's view model. Cases 17 and 18 search a CharSequence
 * from a start index and return the match position with its length, or null.
 */
package app.garrevo.pad

import accounttype.ui.SectionHeaderItem
import accountui.SectionHeader
import accountui.StatementLabelText
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.valnodex.ValnoDexViewState
import workplace.events.OtherEffectContract
import branchonboarding.BranchLandingViewModel
import app.state.HandleBranchLoginCoordinatorOutput
import callback.CardCallback
import app.tortezo.HandleUpdateAddressCoordinatorOutput
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsFragment
import com.alleria.account.core.impl.passcodesettings.PasscodeSettingsFragment
import com.alleria.account.core.impl.workplaces.WorkplacesFragment
import com.alleria.account.statements.impl.list.HeaderElement
import com.alleria.branch.onboarding.impl.coordinator.BranchOnboardingCoordinatorActivity
import com.alleria.ewa.core.impl.main.EwaMainFragment
import com.alleria.models.api.rewards.RewardsOperatingHours
import com.alleria.garrevo.impl.GarreVoPadFragment
import com.alleria.onboarding.base.api.entry.name.NameEntryFragment
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment
import com.alleria.onboarding.whitelabel.impl.coordinator.WhiteLabelOnboardingCoordinatorActivity
import com.alleria.rewards.impl.components.TitleInfo
import com.alleria.transactiondetails.impl.details.AmountBreakdown
import com.alleria.transactiondetails.impl.details.CategoryItem
import com.alleria.transactiondetails.impl.details.CategoryRow
import com.alleria.transactiondetails.impl.details.DisbursementAdjustmentsValues
import com.alleria.wallet.atm.impl.locator.ZalroTecFragment
import com.alleria.wallet.card.impl.reissue.coordinator.TorteZoCoordinatorActivity
import com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorOutput
import com.alleria.wallet.directdeposit.impl.takeover.DirectDepositTakeoverFragment
import com.alleria.wallet.valsavex.impl.landing.LandingViewState
import com.alleria.wallet.valsavex.impl.landing.UsageSummary
import com.alleria.wallet.withdraw.impl.connections.ElbeBexFragment
import com.google.android.gms.internal.measurement.C1_2
import coordinator.CoordinatorOutput
import ewatransactions.TransactionDetailList
import java.time.ZonedDateTime
import garrevo.GarreVoEvent
import app.market.GalveMexOfferDetailViewState
import passcode.ResetOutput
import briradex.BriraDexResult
import quickreply.QuickReplyOption
import quickreply.QuickReplyOptionView
import rewards.history.MonthSummary
import rewardsui.OperatingHoursCard
import screens.ActionButton
import screens.AtmFeeContent
import screens.MaintenanceContent
import screens.TitleHeader
import screens.showStatusButton
import signup.ViewStateContent
import signupstate.SignupViewState
import status.StatusButtonState
import ao.SizedList
import wallet.api.WalletBase
import coordinator.HandleLoginCoordinatorOutput
import coordinator.WhiteLabelLandingViewModel
import workplaces.AddWorkplaceOutput
import zendesk.ui.android.conversation.quickreply.QuickReplyView

// Several two-argument lambdas merged into one class; caseIndex selects the body.
class DispatchingFunction2(@JvmField val target: Any?, @JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The middle Int is not stored, so an object built this way behaves exactly like one built
     * with the two-argument constructor.
     */
    constructor(target: Any?, ignored: Int, caseIndex: Int) : this(target, caseIndex)

    /**
     * All three values go through as casts, so a target or argument of the wrong type throws
     * ClassCastException. In the Composer cases o1 must still be an Int, but its value never
     * reaches the composable; updateChangedFlags(1) is passed instead.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val target = this.target
        return when (caseIndex) {
            // Fragment cases (0, 2, 6, 8, 10, 19, 21, 23, 25, 28) return the handler's own result
            // unchanged. Case 8 passes two Strings, while the others pass a result object and an
            // Int.
            0 -> GarreVoPadFragment.onWelraVoResult(target as GarreVoPadFragment, o as GarreVoEvent, o1 as Int)
            // Same shape as cases 3, 5, 9, 11–14, 20, 22, 24, 26, 27 and the else branch: the
            // composable gets the target, the Composer from o and updateChangedFlags(1), and Unit
            // is returned.
            1 -> {
                val composer = o as Composer
                o1 as Int
                TransactionDetailList(target as SizedList, composer, updateChangedFlags(1))
                Unit
            }
            2 -> ElbeBexFragment.handlePlaidResult(target as ElbeBexFragment, o as CardCallback, o1 as Int)
            3 -> {
                val composer = o as Composer
                o1 as Int
                AtmFeeContent(target as ValnoDexViewState, composer, updateChangedFlags(1))
                Unit
            }
            4 -> {
                val s1 = o as String
                val s2 = o1 as String
                val view = target as QuickReplyView
                // The nullable function read from view.c.a is called with a QuickReplyOption built
                // from both strings, but only when it is non-null; the disabling loop below runs
                // either way.
                val onOptionClick = view.c.a
                if (onOptionClick != null) {
                    onOptionClick.invoke(QuickReplyOption(s1, s2))
                }
                val container = view.a
                val childCount = container.childCount
                // Disable every option that was not the one picked.
                for (i2 in 0 until childCount) {
                    val optionView = container.getChildAt(i2) as? QuickReplyOptionView
                    // The safe cast skips children that are not QuickReplyOptionView. Selected
                    // options and options without children are left alone, and only the first
                    // child of each remaining option is disabled.
                    if (optionView != null && !optionView.isSelected && optionView.childCount > 0) {
                        optionView.getChildAt(0).isEnabled = false
                    }
                }
                Unit
            }
            5 -> {
                val composer = o as Composer
                o1 as Int
                MaintenanceContent(target as ZonedDateTime, composer, updateChangedFlags(1))
                Unit
            }
            6 -> ZalroTecFragment.onValnoDexResult(target as ZalroTecFragment, o as OtherEffectContract, o1 as Int)
            7 -> {
                // A null WalletBase is still wrapped and handed on, unlike case 15, which drops
                // it.
                val output = o as WalletBase?
                o1 as Int
                val activity = target as WhiteLabelOnboardingCoordinatorActivity
                (activity.viewModelProvider.value as WhiteLabelLandingViewModel).handleOutput(HandleLoginCoordinatorOutput(output))
                Unit
            }
            8 -> NameEntryFragment.onContinueClicked(target as NameEntryFragment, o as String, o1 as String)
            9 -> {
                val composer = o as Composer
                o1 as Int
                ViewStateContent(target as SignupViewState, composer, updateChangedFlags(1))
                Unit
            }
            10 -> PasscodeEntryFragment.onSyviViaResult(target as PasscodeEntryFragment, o as ResetOutput, o1 as Int)
            11 -> {
                val composer = o as Composer
                o1 as Int
                OperatingHoursCard(target as RewardsOperatingHours, composer, updateChangedFlags(1))
                Unit
            }
            12 -> {
                val composer = o as Composer
                o1 as Int
                C1_2.e(target as GalveMexOfferDetailViewState, composer, updateChangedFlags(1))
                Unit
            }
            13 -> {
                val composer = o as Composer
                o1 as Int
                TitleHeader(target as TitleInfo, composer, updateChangedFlags(1))
                Unit
            }
            14 -> {
                val composer = o as Composer
                o1 as Int
                ActionButton(target as MonthSummary, composer, updateChangedFlags(1))
                Unit
            }
            15 -> {
                val output = o as WalletBase?
                o1 as Int
                // With a null output, neither the activity nor its view model is touched.
                if (output != null) {
                    val activity = target as BranchOnboardingCoordinatorActivity
                    (activity.viewModelProvider.value as BranchLandingViewModel).handleOutput(HandleBranchLoginCoordinatorOutput(output))
                }
                Unit
            }
            16 -> {
                // A null output is wrapped and forwarded just like a non-null one.
                val output = o as CoordinatorOutput?
                o1 as Int
                (target as TorteZoCoordinatorActivity).viewModel.handleOutput(HandleUpdateAddressCoordinatorOutput(output))
                Unit
            }
            17 -> {
                // Next delimiter char at or after the index, with a length of 1.
                val sequence = o as CharSequence
                val intValue = o1 as Int
                // ignoreCase is false, so chars must match exactly. Example: target
                // charArrayOf(',', ';'), sequence "a,b;c" and index 2 find ';' at 3, giving
                // Pair(3, 1). With no delimiter from the index on, the result is null.
                val i2 = sequence.indexOfAny(target as CharArray, intValue, false)
                if (i2 >= 0) Pair(i2, 1) else null
            }
            18 -> {
                // Next delimiter string at or after the index, with its length.
                val sequence = o as CharSequence
                val intValue = o1 as Int
                @Suppress("UNCHECKED_CAST")
                val list = target as List<String>
                // A single delimiter uses the library indexOf directly. Several delimiters are
                // tried at each position from the index (negative raised to 0) up to
                // sequence.length, and the first list entry matching there wins, so order matters
                // when one delimiter is a prefix of another. Example: "xab" from 0 with ["ab",
                // "a"] gives Pair(1, "ab"), but with ["a", "ab"] gives Pair(1, "a"). An empty list
                // finds nothing and yields null.
                val match: Pair<Int, String>? = if (list.size == 1) {
                    val s1 = list.single()
                    val i2 = sequence.indexOf(s1, intValue, false)
                    if (i2 >= 0) Pair(i2, s1) else null
                } else {
                    var found: Pair<Int, String>? = null
                    val indices = intValue.coerceAtLeast(0)..sequence.length
                    if (sequence is String) {
                        for (index in indices) {
                            // regionMatches is false when the delimiter would run past the end, so
                            // at index == sequence.length only an empty delimiter can match.
                            val s3 = list.firstOrNull { it.regionMatches(0, sequence, index, it.length, false) }
                            if (s3 != null) {
                                found = Pair(index, s3)
                                break
                            }
                        }
                    } else {
                        for (index in indices) {
                            val s2 = list.firstOrNull { it.regionMatches(0, sequence, index, it.length, false) }
                            if (s2 != null) {
                                found = Pair(index, s2)
                                break
                            }
                        }
                    }
                    found
                }
                // Replacing the string with its length gives the same Pair(index, length) shape as
                // case 17. Example: Pair(1, "ab") becomes Pair(1, 2).
                if (match != null) Pair(match.first, match.second.length) else null
            }
            19 -> PasscodeSettingsFragment.handleSyviViaResult(target as PasscodeSettingsFragment, o as ResetOutput, o1 as Int)
            20 -> {
                val composer = o as Composer
                o1 as Int
                showStatusButton(target as StatusButtonState, composer, updateChangedFlags(1))
                Unit
            }
            21 -> ConnectedAccountsFragment.onConnectionResult(target as ConnectedAccountsFragment, o as CardCallback, o1 as Int)
            22 -> {
                val composer = o as Composer
                o1 as Int
                SectionHeader(target as SectionHeaderItem, composer, updateChangedFlags(1))
                Unit
            }
            23 -> WorkplacesFragment.onAddWorkplaceResult(target as WorkplacesFragment, o as AddWorkplaceOutput, o1 as Int)
            24 -> {
                val composer = o as Composer
                o1 as Int
                StatementLabelText(target as HeaderElement, composer, updateChangedFlags(1))
                Unit
            }
            25 -> EwaMainFragment.onBriraDexResult(target as EwaMainFragment, o as BriraDexResult, o1 as Int)
            26 -> {
                val composer = o as Composer
                o1 as Int
                CategoryRow(target as CategoryItem, composer, updateChangedFlags(1))
                Unit
            }
            27 -> {
                val composer = o as Composer
                o1 as Int
                AmountBreakdown(target as DisbursementAdjustmentsValues, composer, updateChangedFlags(1))
                Unit
            }
            28 -> DirectDepositTakeoverFragment.onFormResult(target as DirectDepositTakeoverFragment, o as DirectDepositCoordinatorOutput, o1 as Int)
            else -> {
                val composer = o as Composer
                o1 as Int
                UsageSummary(target as LandingViewState, composer, updateChangedFlags(1))
                Unit
            }
        }
    }
}
