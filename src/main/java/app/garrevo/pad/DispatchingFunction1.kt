/*
 * Adapts one callback to many argument shapes: invoke casts the incoming value to the type its
 * case expects, either passes it on as is or wraps it in an action or event object, and hands the
 * result to callback. Three cases call y_2.a() on the value and forward either a fixed action or
 * that Boolean. Case 12 is different: it hands callback to a LazyItemRenderer and emits a fixed
 * three-item list into the f_2 scope. invoke returns Unit on every path.
 */
package app.garrevo.pad

import I0.d_2
import R0.x_2
import R0.y_2
import app.valnodex.AllowWithdrawalToggle
import app.valnodex.HandleAtmLimitHover
import app.valnodex.HandleBottomSheetPrimaryClick
import app.atm.locator.AtmFeature
import atmmap.ZalroTecSingletons
import app.atm.locator.AtmMarker
import app.atm.locator.HandleAtmClusterItemClick
import com.alleria.models.api.phonenumber.CountryCode
import com.alleria.models.api.profile.Address
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem
import j0.f_2
import app.flow.LazyItemRenderer
import app.flow.ListIndexAccessor
import app.ui.events.HandleLearnMoreClick
import loading.LoadingAction
import numpad.NumPadError
import app.offers.HandleDirectionsButtonClick
import app.offers.HandleWebUrlClick
import app.offers.OfferAction
import onboardingactions.OnboardingAction
import app.onboarding.phonenumber.HandleUpdatedCountryCode
import rewards.history.HandleMonthRowClick

// Several one-argument lambdas merged into one class; caseIndex selects the body.
class DispatchingFunction1(@JvmField val callback: Function1<Any?, Any?>?, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * Every case casts o with as, so a value of the wrong type throws ClassCastException before
     * anything is forwarded. Every case except 12 and 27 dereferences callback with !!, so a null
     * callback throws NullPointerException once the branch reaches its invoke. Cases 1–3, 5–7, 16,
     * 17, 20 and 23 pass the cast value through unwrapped.
     */
    override fun invoke(o: Any?): Any? {
        val b = this.callback
        when (caseIndex) {
            0 -> b!!.invoke(RetryAction(o as NumPadError))
            1 -> b!!.invoke(o as Boolean)
            2 -> b!!.invoke(o as Boolean)
            3 -> b!!.invoke(o as Boolean)
            4 -> b!!.invoke(HandleLearnMoreClick(o as String))
            5 -> b!!.invoke(o as Boolean)
            6 -> b!!.invoke(o as Boolean)
            7 -> b!!.invoke(o as String)
            8 -> b!!.invoke(AllowWithdrawalToggle(o as Boolean))
            9 -> b!!.invoke(HandleBottomSheetPrimaryClick(o as String))
            10 -> b!!.invoke(HandleAtmLimitHover(o as String))
            // LoadingAction is sent only when y_2.a() returns true; a false result drops the
            // value, and in that case a null callback is never touched.
            11 -> {
                val focusState = o as x_2
                if ((focusState as y_2).a()) {
                    b!!.invoke(LoadingAction)
                }
            }
            // The value received is used only as the scope; the callback goes to the renderer
            // instead of being called here.
            12 -> {
                val scope = o as f_2
                // The k calls with firstItem before and lastItem after bracket the three feature
                // items emitted by scope.l.
                f_2.k(scope, ZalroTecSingletons.firstItem)
                val list = listOf(AtmFeature.FeeFree, AtmFeature.Open24Hours, AtmFeature.HandicapAccessible)
                val size = list.size
                // The accessor and the renderer share the same list, so the item at each position
                // the accessor yields is the one the renderer draws.
                val indexAccessor = ListIndexAccessor(2, list)
                val itemRenderer = LazyItemRenderer(list, b, 2)
                // scope.l gets size 3 from the list, so exactly three items are emitted between
                // the two bracketing calls.
                scope.l(size, indexAccessor, d_2(itemRenderer, -632812321, true))
                f_2.k(scope, ZalroTecSingletons.lastItem)
            }
            13 -> b!!.invoke(HandleAtmClusterItemClick(o as AtmMarker))
            14 -> {
                val focusState = o as x_2
                if ((focusState as y_2).a()) {
                    b!!.invoke(OnboardingAction)
                }
            }
            // Unlike cases 11 and 14, the Boolean from a() is forwarded itself, so the callback
            // sees both true and false.
            15 -> {
                val focusState = o as x_2
                b!!.invoke((focusState as y_2).a())
            }
            16 -> b!!.invoke(o as String)
            17 -> b!!.invoke(o as String)
            18 -> b!!.invoke(HandleWebUrlClick(o as String))
            19 -> b!!.invoke(HandleWebUrlClick(o as String))
            20 -> b!!.invoke(o as String)
            21 -> b!!.invoke(HandleWebUrlClick(o as String))
            22 -> b!!.invoke(HandleWebUrlClick(o as String))
            23 -> b!!.invoke(o as OfferAction)
            24 -> b!!.invoke(HandleWebUrlClick(o as String))
            25 -> b!!.invoke(HandleDirectionsButtonClick(o as Address))
            26 -> b!!.invoke(HandleWebUrlClick(o as String))
            // This is the only case that checks callback for null; with no callback the Boolean is
            // silently dropped.
            27 -> {
                val value = o as Boolean
                if (b != null) {
                    b.invoke(value)
                }
            }
            28 -> b!!.invoke(HandleUpdatedCountryCode(o as CountryCode))
            else -> b!!.invoke(HandleMonthRowClick(o as RewardsHistoryDetailedItem))
        }
        // Whatever the callback returns is discarded.
        return Unit
    }
}
