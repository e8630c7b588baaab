/*
 * Wraps 29 numbered behaviours, 0 through 28, in one Function1 chosen by the index given at
 * construction. invoke tests the index against each value in turn, and any other value falls
 * through to a new PayPreferences. Branches either return Unit, configure the constraint scope or
 * route passed as p1, create new preference objects, build a one-element list of PreferenceStore
 * migrations from a Context, or return a copy of p1 or p1 itself. The caller must pass an argument
 * of the type that its index casts to, or invoke throws ClassCastException.
 */
package app.raltarel

import android.content.Context

import com.alleria.models.api.common.CommonPreferences
import com.alleria.models.api.location.LocationPreferences
import com.alleria.models.api.notifications.NotificationsPreferences
import com.alleria.models.api.organizations.OrganizationPreferences
import com.alleria.models.api.valvirix.ValviRixPreferences
import com.alleria.models.api.pay.PayPreferences
import com.alleria.models.api.support.SupportPreferences
import com.alleria.models.api.wallet.WalletPreferences
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.locations.impl.nolocations.NoLocationsCoordinatorActivity
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapStateHolder
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.WalletRequirementsInitialFragment
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.WalletRequirementsInitialInput

import E2.PreferenceStore

import F8.CoordinatorRoute
import F8.FragmentRoute

import P1.ConstraintScope

import U1.NumberValue

import migrations.MigrationBlock

import t1.SemanticsPropertiesKt
import t1.SemanticsPropertyReceiver

class ActionHandler(@JvmField val actionHandlerIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        if (actionHandlerIndex == 0) {
            return Unit
        }
        if (actionHandlerIndex == 1) {
            return Unit
        }
        if (actionHandlerIndex == 2) {
            return Unit
        }
        if (actionHandlerIndex == 3) {
            // Links all four edges to the parent, passing 0 for both numeric arguments of each
            // linkTo. It writes the 0.5 values straight into the container under the "hRtlBias"
            // and "vBias" keys.
            val scope = p1 as ConstraintScope
            val bias = 0f
            val clip = scope.parent
            scope.start.linkTo(clip.start, bias, bias)
            scope.end.linkTo(clip.end, bias, bias)
            val anchor = scope.container
            anchor.put("hRtlBias", NumberValue(0.5f))
            scope.top.linkTo(clip.top, bias, bias)
            scope.bottom.linkTo(clip.bottom, bias, bias)
            anchor.put("vBias", NumberValue(0.5f))
            return Unit
        }
        if (actionHandlerIndex == 4) {
            // Centers horizontally on the parent and ties top to top. The bottom link alone gets
            // 8f as its extra argument.
            val scope = p1 as ConstraintScope
            val parent = scope.parent
            scope.centerHorizontallyTo(parent)
            scope.top.linkTo(parent.top)
            scope.bottom.linkTo(parent.bottom, 8f)
            return Unit
        }
        if (actionHandlerIndex == 5) {
            // Sets up the launch of NoLocationsCoordinatorActivity with the Present animation.
            val route = p1 as CoordinatorRoute
            route.activityClass = NoLocationsCoordinatorActivity::class.java
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            route.flags = 268468224
            route.animationType = AnimationType.Present
            return Unit
        }
        if (actionHandlerIndex == 6) {
            return CommonPreferences()
        }
        if (actionHandlerIndex == 7) {
            // The migration branches 7, 16 and 26 each wrap one PreferenceStore over a fixed key
            // set. Their MigrationBlock calls all pass 3 first, then 5, 6 and 7 respectively.
            val context = p1 as Context
            return listOf(
                PreferenceStore(
                    context,
                    setOf("last_review_prompt_dialog_shown_time", "REWARDS_DECLINED_LOCATION_ACCESS"),
                    MigrationBlock(3, 5, null)
                )
            )
        }
        if (actionHandlerIndex == 8) {
            // Branches 8 and 9 differ only in the Boolean passed to SupportPreferences.
            return SupportPreferences(true)
        }
        if (actionHandlerIndex == 9) {
            return SupportPreferences(false)
        }
        if (actionHandlerIndex == 10) {
            // Returns Boolean false here, not Unit, unlike the other no-result branches.
            return false
        }
        if (actionHandlerIndex == 11) {
            return Unit
        }
        if (actionHandlerIndex == 12) {
            return Unit
        }
        if (actionHandlerIndex == 13) {
            return LocationPreferences()
        }
        if (actionHandlerIndex == 14) {
            return Unit
        }
        if (actionHandlerIndex == 15) {
            return NotificationsPreferences()
        }
        if (actionHandlerIndex == 16) {
            val context = p1 as Context
            return listOf(
                PreferenceStore(
                    context,
                    setOf("HAS_SEEN_NOTIFICATION_PERMISSION_SHEET"),
                    MigrationBlock(3, 6, null)
                )
            )
        }
        if (actionHandlerIndex == 17) {
            return Unit
        }
        if (actionHandlerIndex == 18) {
            return OrganizationPreferences()
        }
        if (actionHandlerIndex == 19) {
            return Unit
        }
        if (actionHandlerIndex == 20) {
            SemanticsPropertiesKt.j(p1 as SemanticsPropertyReceiver)
            return Unit
        }
        if (actionHandlerIndex == 21) {
            // Returns a new holder in which only isLoading is changed to false.
            return (p1 as CashDepositMapStateHolder).copy(isLoading = false)
        }
        if (actionHandlerIndex == 22) {
            // Sets the flag whose key, "REWARDS_DECLINED_LOCATION_ACCESS", is also listed in the
            // migration of branch 7.
            return (p1 as CommonPreferences).copy(rewardsDeclinedLocationAccess = true)
        }
        if (actionHandlerIndex == 23) {
            val route = p1 as FragmentRoute
            route.fragmentClass = WalletRequirementsInitialFragment::class.java
            route.input = WalletRequirementsInitialInput(2131952491, true)
            return Unit
        }
        if (actionHandlerIndex == 24) {
            // Branches 24 and 28 return the argument unchanged.
            return p1
        }
        if (actionHandlerIndex == 25) {
            return ValviRixPreferences()
        }
        if (actionHandlerIndex == 26) {
            val context = p1 as Context
            return listOf(
                PreferenceStore(
                    context,
                    setOf("SHARED_PREF_PASSCODE_ENCRYPTED"),
                    MigrationBlock(3, 7, null)
                )
            )
        }
        if (actionHandlerIndex == 27) {
            // A copy with no arguments yields a new instance equal to the input.
            return (p1 as WalletPreferences).copy()
        }
        if (actionHandlerIndex == 28) {
            return p1
        }
        // Reached for any index outside 0 to 28, negatives included.
        return PayPreferences()
    }
}
