/*
 * Renders one of twenty-four numbered composable bodies, or a fallback for any other number,
 * depending on the variant field. It exposes them as a two-argument function that receives a
 * composer and an Int change mask. invoke dispatches on variant: cases 0 to 14 and the fallback
 * are written inline, and 15 to 23 forward to the private helpers. Each body casts first, second
 * and third to the types it needs, so constructor arguments that do not match the variant throw a
 * ClassCastException while rendering. Callbacks are kept through the composer's I() and f0 calls
 * and are rebuilt only when the listed inputs report a change or the slot holds the A0.l.a
 * sentinel.
 */
package app.ui.compose

import A0.c0_2
import A0.h0_2
import A0.k1_2
import A0.p0_2
import C8.F_2
import Jc.m0_2
import T0.N_2
import Yb.K_2
import Z0.G_2
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.LocalContext
import app.drawing.C0_2
import app.state2.Z_2
import com.alleria.account.core.impl.main.L_2
import com.alleria.models.api.ewa.EwaTransaction
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.savings.AutoContribution
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.wallet.core.impl.main.WalletMainState
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingState
import com.alleria.wallet.valsavex.impl.landing.I_2
import com.alleria.wallet.valsavex.impl.landing.M_2
import com.alleria.wallet.valsavex.impl.pinentry.PinEntryState
import com.alleria.wallet.savings.impl.edit.EditSavingsState
import com.google.android.gms.maps.Projection
import h0.g0_2
import java.time.LocalDate
import java.util.Locale
import app.ui5.C5_2
import app.ui5.G6_2
import app.ui5.P6_2
import app.ui5.V5_2
import app.ui5.W_2
import app.ui5.c8_2
import app.ui5.d6
import app.ui5.i6_2
import app.ui5.k6_2
import app.ui5.m6_2
import app.ui5.w6_2
import app.statements.ui.C3_2
import app.statements.ui.H3_2
import app.statements.ui.K3_2
import app.statements.ui.M3_2
import app.statements.ui.S2_2
import app.statements.ui.S3_2
import app.statements.ui.l3_2
import app.statements.ui.p3_2
import app.kycstatus.O_2
import app.cashdeposit.map.V_2
import w0.i0_2

/**
 * Composable body shared by several screens; [variant] selects which body is rendered and
 * [first], [second] and [third] hold the values it captured.
 */
@Suppress("UNCHECKED_CAST")
class WalletContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val variant: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Builds variant 19, the dropdown field body. The parameters arrive in the order second,
     * third, first but are stored by name. first is the text shown while the selection is empty,
     * second is the holder handed to the click callback, and third is the selection holder whose
     * String value is displayed.
     */
    constructor(second: h0_2, third: h0_2, first: String) : this(first, second, third, 19)

    /**
     * Builds variant 12. first is the name placed into the message text. second is read for its f
     * field to choose between the two message forms. third is the event handler passed to the
     * click callbacks.
     */
    constructor(second: D5.i_2, first: String, third: (Any?) -> Any?) : this(first, second, third, 12)

    /**
     * Builds variant 11. first supplies the list whose size sets the indicator count and the
     * optional resource id for the secondary text. third is the object whose j() value selects the
     * indicator position, and second is the button's click callback.
     */
    constructor(first: Qc.c_2, third: l0.d_2, second: () -> Any?) : this(first, second, third, 11)

    /**
     * Variant 15 emits one column centered horizontally. It shows the title resource from the
     * PinEntryState in first, then a PIN input field, then one button. second is the event handler
     * reached by the input and button callbacks. third is a Boolean holder that decides both the
     * button label and whether the button is enabled. The values 8f, 32f and 24f are passed to the
     * helper calls placed between these parts.
     */
    private fun pinEntryContent(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as A0.m
        // The body is skipped only when the low two bits of changed equal 2 and y() also returns
        // true; O() is then the only call made. For example, changed = 6 gives 6 and 3 = 2, so y()
        // is consulted. changed = 5 gives 1, so the full body runs. Every body in this class
        // starts with the same test.
        if (((changed as Number).toInt() and 3) == 2 && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            val modifier = M0.o_2.b
            val rowModifier = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 16f, 0.0f, 2
            )
            val centerHorizontally = M0.c_2.n
            // Measure policy for the column, built from h0.i_2.g and the centerHorizontally value,
            // with 54 passed as the mask.
            val columnPolicy = h0.u_2.a(h0.i_2.g, centerHorizontally, composer, 54)
            val composerImpl = composer as A0.t_2
            val compoundKey = composerImpl.P
            val localMap = composerImpl.n()
            val materialized = M0.a_2.c(composer, rowModifier)
            val nodeConstructor = l1.j_2.b
            // Opening a layout node follows a fixed order. Y() comes first, then
            // m(nodeConstructor) when the flag O is true or i0() otherwise. After that, the
            // measure policy, the local map, the composite key hash and the materialized modifier
            // are written through A0.c_2.y and U0.s_2.t. Every layout in this file repeats this
            // order. Every node opened here is matched later by a call that passes true, either
            // q(true) or a helper given true.
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.m(nodeConstructor)
            } else {
                composerImpl.i0()
            }
            A0.c_2.y(composer, l1.j_2.f, columnPolicy)
            A0.c_2.y(composer, l1.j_2.e, localMap)
            val setCompositeKeyHash = l1.j_2.g
            // compoundKey was read from P before Y(). It is written only when O is set or I()
            // returns something other than that key, so an unchanged node skips this write.
            if (composerImpl.O || composerImpl.I() != compoundKey) {
                U0.s_2.t(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
            }
            A0.c_2.y(composer, l1.j_2.d, materialized)
            // Runs before the title, with 8f given to c_2.e on the base modifier.
            h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 8f))
            val state = first as PinEntryState
            // The title text is the string nh.x_2.h resolves from state.titleRes.
            w6_2.h(nh.x_2.h(composer, state.titleRes), null, 0L, null, 0, 0, null, null, null, composer, 0, 1022)
            val fieldModifier = b0.v_2.f(modifier, 32f, composer, modifier, 1.0f)
            // This callback caching pattern is used throughout the file. U() opens a group keyed
            // by its constant, and I() returns the stored value. A fresh callback is created and
            // stored with f0 only when h(onEvent) reports a change or the stored value is the
            // A0.l.a sentinel, and q(false) closes the group. Here the PIN change callback is
            // Xb.B_2(onEvent, 14). A new onEvent rebuilds it, while the same onEvent reuses the
            // first instance.
            composerImpl.U(1301743797)
            val onEvent = second as (Any?) -> Any?
            val eventChanged = composerImpl.h(onEvent)
            var cachedPinChange = composerImpl.I()
            val empty: c0_2 = A0.l.a
            if (eventChanged || cachedPinChange == empty) {
                cachedPinChange = Xb.B_2(onEvent, 14)
                composerImpl.f0(cachedPinChange)
            }
            val onPinChange = cachedPinChange as (Any?) -> Any?
            var cachedPinComplete = b0.v_2.k(1301748450, composerImpl, false)
            val canContinue = third as h0_2
            // The value b0.v_2.k returns under key 1301748450 is compared with the sentinel. The
            // completion callback r_2(canContinue, 20) is created only when that slot is empty,
            // and no input is checked. It therefore keeps the third holder captured on the first
            // pass, even if a different holder is passed later.
            if (cachedPinComplete == empty) {
                cachedPinComplete = r_2(canContinue, 20)
                composerImpl.f0(cachedPinComplete)
            }
            val onPinComplete = cachedPinComplete as (Any?) -> Any?
            composerImpl.q(false)
            // p3_2.b gets the current pin string, the change and completion callbacks and the
            // field modifier, with mask 3456.
            p3_2.b(state.pin, onPinChange, onPinComplete, fieldModifier, composer, 3456)
            val spacing = 24f
            val buttonModifier = b0.v_2.f(modifier, spacing, composer, modifier, 1.0f)
            val label: String
            // The label follows the holder: resource 2131952125 when its value is true, 2131952380
            // when false. Each branch has its own group key, and both close with q(false) before
            // the next read.
            if (canContinue.value as Boolean) {
                composerImpl.U(1699794322)
                label = nh.x_2.h(composer, 2131952125)
                composerImpl.q(false)
            } else {
                composerImpl.U(1699889709)
                label = nh.x_2.h(composer, 2131952380)
                composerImpl.q(false)
            }
            // enabled reads the same holder again, so the label and the enabled state come from
            // the same value within one pass.
            val enabled = canContinue.value as Boolean
            composerImpl.U(1301766960)
            val continueChanged = composerImpl.h(onEvent)
            var cachedContinue = composerImpl.I()
            if (continueChanged || cachedContinue == empty) {
                // The continue callback I_2(onEvent, 7) is rebuilt, like the PIN change callback,
                // only when onEvent changes or its slot is empty.
                cachedContinue = I_2(onEvent, 7)
                composerImpl.f0(cachedContinue)
            }
            val onContinue = cachedContinue as () -> Any?
            composerImpl.q(false)
            // l6.f_2.c draws the button with the chosen label, callback, modifier and enabled
            // flag. A false holder value gives a disabled button labelled 2131952380.
            l6.f_2.c(label, onContinue, buttonModifier, null, enabled, false, 0L, composer, 384, 232)
            // Closes the column with the 24f value and true, matching the node opened above.
            b0.v_2.t(spacing, composer, composerImpl, modifier, true)
        }
        return Unit
    }

    /**
     * Variant 16 is a full-size column. It shows a toolbar with a back action, then two clickable
     * rows: one for the savings goal in the EditSavingsState from first, and one for that goal's
     * automatic contribution. second is the event handler. third is the T7.a_2 object used by the
     * contribution row's callback.
     */
    private fun editSavingsContent(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as A0.m
        if (((changed as Number).toInt() and 3) == 2 && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            val modifier = M0.o_2.b
            val screenModifier = h0.c_2.n(androidx.compose.foundation.layout.c_2.c)
            val columnPolicy = h0.u_2.a(h0.i_2.c, M0.c_2.m, composer, 0)
            val composerImpl = composer as A0.t_2
            val compoundKey = composerImpl.P
            val localMap = composerImpl.n()
            val materialized = M0.a_2.c(composer, screenModifier)
            val nodeConstructor = l1.j_2.b
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.m(nodeConstructor)
            } else {
                composerImpl.i0()
            }
            A0.c_2.y(composer, l1.j_2.f, columnPolicy)
            A0.c_2.y(composer, l1.j_2.e, localMap)
            val setCompositeKeyHash = l1.j_2.g
            if (composerImpl.O || composerImpl.I() != compoundKey) {
                U0.s_2.t(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
            }
            A0.c_2.y(composer, l1.j_2.d, materialized)
            val state = first as EditSavingsState
            val goal: SavingsGoal = state.goal
            val toolbarModifier = androidx.compose.foundation.layout.a_2.n(modifier, 16f, 0.0f, 2)
            val title = nh.x_2.h(composer, 2131953487)
            composerImpl.U(922810217)
            val onEvent = second as (Any?) -> Any?
            val eventChanged = composerImpl.h(onEvent)
            var cachedBack = composerImpl.I()
            val empty: c0_2 = A0.l.a
            if (eventChanged || cachedBack == empty) {
                cachedBack = I_2(onEvent, 20)
                composerImpl.f0(cachedBack)
            }
            val onBack = cachedBack as () -> Any?
            composerImpl.q(false)
            // The toolbar gets the 2131953487 title and the back callback I_2(onEvent, 20) in its
            // fifth position. That callback is rebuilt only when onEvent changes.
            E6.i_2.c(toolbarModifier, title, null, null, onBack, null, null, composer, 6, 108)
            h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 24f))
            // Both goal parts are optional. A null targetAmount leaves amountText null, and a null
            // targetDate leaves formattedDate null. Present values go through P7.a_2.d and the
            // I6.b_2.a formatter respectively.
            val targetAmount = goal.targetAmount
            var dateText: String? = null
            val amountText: String?
            if (targetAmount != null) {
                amountText = P7.a_2.d(targetAmount)
            } else {
                amountText = null
            }
            val targetDate: LocalDate? = goal.targetDate
            val formattedDate: String?
            if (targetDate != null) {
                formattedDate = targetDate.format(I6.b_2.a)
            } else {
                formattedDate = null
            }
            // With an amount, the row title is resource 2131951768 formatted with amountText.
            // Without one, it is the plain resource 2131952349.
            val goalTitle: String
            if (amountText != null) {
                composerImpl.U(-1457231100)
                goalTitle = nh.x_2.g(2131951768, arrayOf<Any?>(amountText), composer)
                composerImpl.q(false)
            } else {
                composerImpl.U(-1457140921)
                goalTitle = nh.x_2.h(composer, 2131952349)
                composerImpl.q(false)
            }
            // dateText comes from three cases. A date gives 2131951915 formatted with that date.
            // No date but an amount leaves dateText null. Neither gives the plain 2131952348. For
            // example, an amount with no date produces the formatted amount title and no dateText.
            // With both absent, the row shows 2131952349 with 2131952348.
            if (formattedDate != null) {
                composerImpl.U(922831677)
                dateText = nh.x_2.g(2131951915, arrayOf<Any?>(formattedDate), composer)
                composerImpl.q(false)
            } else if (amountText != null) {
                composerImpl.U(-1456900300)
                composerImpl.q(false)
            } else {
                composerImpl.U(922835518)
                dateText = nh.x_2.h(composer, 2131952348)
                composerImpl.q(false)
            }
            val goalTint = D5.e_2.i(composer)
            composerImpl.U(922845145)
            // The goal click callback L_2(12, onEvent, goal) is rebuilt when h(onEvent) or j(goal)
            // reports a change. The results are joined with or rather than ||, so both checks run
            // on every pass.
            val goalChanged = composerImpl.h(onEvent) or composerImpl.j(goal)
            var cachedGoalClick = composerImpl.I()
            if (goalChanged || cachedGoalClick == empty) {
                cachedGoalClick = L_2(12, onEvent, goal)
                composerImpl.f0(cachedGoalClick)
            }
            val onGoalClick = cachedGoalClick as () -> Any?
            composerImpl.q(false)
            // The goal row gets drawable 2131231111, the title, the callback and dateText. Its
            // color comes from D5.e_2.i wrapped in T0.r_2, with trailing mask 1960.
            Xn.o_2.a(2131231111, goalTitle, onGoalClick, null, dateText, false, T0.r_2(goalTint), 0.0f, 0L, null, composer, 0, 1960)
            val autoContribution: AutoContribution? = state.goal.autoContribution
            // A null autoContribution selects title 2131953311 and body 2131951817. A present one
            // selects title 2131952345 and the amount-and-frequency text built below.
            val contributionTitle = nh.x_2.h(composer, if (autoContribution == null) 2131953311 else 2131952345)
            val contributionText: String
            if (autoContribution == null) {
                composerImpl.U(-1455972810)
                contributionText = nh.x_2.h(composer, 2131951817)
                composerImpl.q(false)
            } else {
                composerImpl.U(-1455859505)
                // Joins the formatted amount and the frequency text with one space, after lowering
                // only the first character of the frequency text with Locale.ROOT. If the amount
                // formats to A and H3_2.b returns "Every 2 weeks", the result is "A every 2
                // weeks". The date given to H3_2.b is startsAt converted with toLocalDate().
                val contributionAmount = P7.a_2.d(autoContribution.amount)
                val date = autoContribution.startsAt.toLocalDate()
                val frequencyText = H3_2.b(autoContribution.frequency, date, composer, 0)
                    .replaceFirstChar { it.lowercase(Locale.ROOT) }
                contributionText = "$contributionAmount $frequencyText"
                composerImpl.q(false)
            }
            val contributionTint = D5.e_2.i(composer)
            composerImpl.U(922883301)
            val handler = third as T7.a_2
            // Rebuilt when the handler, the whole state or onEvent changes; or makes all three
            // checks run. F6.d_2(handler, state, onEvent, 13) captures the state object, not only
            // its goal.
            val contributionChanged = composerImpl.j(handler) or composerImpl.j(state) or composerImpl.h(onEvent)
            var cachedContributionClick = composerImpl.I()
            if (contributionChanged || cachedContributionClick == empty) {
                cachedContributionClick = F6.d_2(handler, state, onEvent, 13)
                composerImpl.f0(cachedContributionClick)
            }
            val onContributionClick = cachedContributionClick as () -> Any?
            composerImpl.q(false)
            Xn.o_2.a(2131231025, contributionTitle, onContributionClick, null, contributionText, false, T0.r_2(contributionTint), 0.0f, 0L, null, composer, 0, 1960)
            // Closes the column opened at the top of this body.
            composerImpl.q(true)
        }
        return Unit
    }

    /**
     * Variant 17 is a paged intro screen. Two slot values persist across passes: a p0_2 page value
     * starting at 0 and a Boolean holder starting at false. Before the column is emitted, an
     * effect built from the pager object in first, that holder and that page value is run. The
     * column then holds a close toolbar, the weighted pager, an indicator given count 3, and a
     * page control. second is the event handler, and third is the eo.w_2 used by the page change
     * callback.
     */
    private fun savingsIntroContent(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as A0.m
        if (((changed as Number).toInt() and 3) == 2 && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            val composerImpl = composer as A0.t_2
            composerImpl.U(1933647605)
            // The page slot is created once, when empty, and is never rebuilt. The same p0_2
            // instance therefore survives every later pass of this body.
            var cachedPage = composerImpl.I()
            val empty: c0_2 = A0.l.a
            if (cachedPage == empty) {
                cachedPage = p0_2(0)
                composerImpl.f0(cachedPage)
            }
            val selectedPage = cachedPage as p0_2
            // The Boolean holder follows the same rule. It is made by A0.c_2.u(false) when the
            // value b0.v_2.k returns under key 1933650582 is the sentinel.
            var cachedShown = b0.v_2.k(1933650582, composerImpl, false)
            if (cachedShown == empty) {
                cachedShown = A0.c_2.u(false)
                composerImpl.f0(cachedShown)
            }
            val shownState = cachedShown as h0_2
            composerImpl.q(false)
            composerImpl.U(1933653693)
            val pagerState = first as l0.d_2
            val pagerChanged = composerImpl.h(pagerState)
            var cachedEffect = composerImpl.I()
            // The effect object is rebuilt when h(pagerState) reports a change. Each rebuild
            // captures the same slot-held holder and page value, because those two are never
            // recreated.
            if (pagerChanged || cachedEffect == empty) {
                cachedEffect = com.alleria.wallet.savings.impl.intro.i_2(pagerState, shownState, selectedPage, null)
                composerImpl.f0(cachedEffect)
            }
            val pageEffect = cachedEffect as (Any?, Any?) -> Any?
            composerImpl.q(false)
            // A0.c_2.f receives the effect, with pagerState as its key argument. It is called
            // before the column node opens, so it sits outside the layout.
            A0.c_2.f(composerImpl, pageEffect, pagerState)
            val modifier = M0.o_2.b
            val screenModifier = h0.c_2.n(androidx.compose.foundation.layout.c_2.c)
            val columnPolicy = h0.u_2.a(h0.i_2.c, M0.c_2.m, composerImpl, 0)
            val compoundKey = composerImpl.P
            val localMap = composerImpl.n()
            val materialized = M0.a_2.c(composerImpl, screenModifier)
            val nodeConstructor = l1.j_2.b
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.m(nodeConstructor)
            } else {
                composerImpl.i0()
            }
            A0.c_2.y(composerImpl, l1.j_2.f, columnPolicy)
            A0.c_2.y(composerImpl, l1.j_2.e, localMap)
            val setCompositeKeyHash = l1.j_2.g
            if (composerImpl.O || composerImpl.I() != compoundKey) {
                U0.s_2.t(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
            }
            A0.c_2.y(composerImpl, l1.j_2.d, materialized)
            val toolbarModifier = androidx.compose.foundation.layout.a_2.n(modifier, 16f, 0.0f, 2)
            composerImpl.U(561487999)
            val onEvent = second as (Any?) -> Any?
            val eventChanged = composerImpl.h(onEvent)
            var cachedClose = composerImpl.I()
            if (eventChanged || cachedClose == empty) {
                cachedClose = I_2(onEvent, 24)
                composerImpl.f0(cachedClose)
            }
            val onClose = cachedClose as () -> Any?
            composerImpl.q(false)
            val shown: k1_2 = shownState
            // This toolbar gets no title and only the close callback I_2(onEvent, 24), rebuilt
            // only when onEvent changes.
            E6.i_2.c(toolbarModifier, null, null, null, onClose, null, null, composerImpl, 6, 110)
            val weight = 1.0f
            val fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            if (!(1.0f > 0.0f)) {
                i0.a_2.a("invalid weight; must be greater than zero")
            }
            // The pager gets a LayoutWeightElement with weight 1.0f and fill true on top of the
            // full-width modifier. It therefore takes the space the other children of the column
            // leave free.
            val pagerModifier = fullWidth.g(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true))
            // M3_2.e reads the Boolean holder's current value on each pass.
            M3_2.e(pagerState, shown.value as Boolean, pagerModifier, composerImpl, 0)
            val centerHorizontally = M0.c_2.n
            val element = HorizontalAlignElement(centerHorizontally)
            // The indicator count 3, and the bounds 0 and 2 given to l3_2.c with pagerState.j(),
            // are constants. A different page count needs them changed here as well.
            c8_2.a(3, l3_2.c(pagerState.j(), 0, 2), element, 0.0f, 0L, 0L, composerImpl, 6, 56)
            // The page number comes from the slot-held p0_2 through l(); this is the same object
            // handed to the effect.
            val page = selectedPage.l()
            composerImpl.U(561508512)
            val intro = third as eo.w_2
            // Rebuilt when j(intro) or h(pagerState) reports a change; the callback is Xc.r_2(26,
            // intro, pagerState).
            val introChanged = composerImpl.j(intro) or composerImpl.h(pagerState)
            var cachedPageChange = composerImpl.I()
            if (introChanged || cachedPageChange == empty) {
                cachedPageChange = Xc.r_2(26, intro, pagerState)
                composerImpl.f0(cachedPageChange)
            }
            val onPageChange = cachedPageChange as (Any?) -> Any?
            composerImpl.q(false)
            // M3_2.c gets the page, the raw event handler and the page change callback; q(true)
            // then closes the column.
            M3_2.c(page, onEvent, onPageChange, composerImpl, 0)
            composerImpl.q(true)
        }
        return Unit
    }

    /**
     * Variant 18 chooses a status view by the ordinal of the B6.f_2 in first, with each case in
     * its own group. second is read only for ordinal 3, and third only for ordinal 4.
     */
    private fun valsaVexStatusContent(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as A0.m
        if (((changed as Number).toInt() and 3) == 2 && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            // Ordinal 0 shows W_2.a(null). Ordinal 1 shows i6_2.a with 2131951731 and 2131951730.
            // Ordinal 2 shows i6_2.b. Ordinal 3 shows i6_2.e with details.d of the WalletMainState
            // in second. Ordinal 4 calls d() on third's value. Ordinal 5 shows i6_2.a with
            // 2131953248 and 2131953247.
            val ordinal = (first as B6.f_2).ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                if (ordinal != 5) {
                                    // Any ordinal above 5 throws the value that b0.v_2.s builds
                                    // with key -1656782191.
                                    throw b0.v_2.s(-1656782191, composer as A0.t_2, false)
                                }
                                val composerImpl = composer as A0.t_2
                                composerImpl.U(-1656770348)
                                i6_2.a(2131953248, 2131953247, composerImpl, 0)
                                composerImpl.q(false)
                            } else {
                                val composerImpl = composer as A0.t_2
                                // Ordinal 4 emits an empty group and then calls d() on the x6.x_2
                                // held by third. That call therefore happens during every
                                // composition that takes this branch, not in response to a click.
                                composerImpl.U(180212319)
                                composerImpl.q(false)
                                ((third as h0_2).value as x6.x_2).d()
                            }
                        } else {
                            val composerImpl = composer as A0.t_2
                            composerImpl.U(-1656760192)
                            i6_2.e((second as WalletMainState).details.d, composerImpl, 0)
                            composerImpl.q(false)
                        }
                    } else {
                        val composerImpl = composer as A0.t_2
                        composerImpl.U(-1656762205)
                        i6_2.b(composerImpl, 0)
                        composerImpl.q(false)
                    }
                } else {
                    val composerImpl = composer as A0.t_2
                    composerImpl.U(-1656778984)
                    i6_2.a(2131951731, 2131951730, composerImpl, 0)
                    composerImpl.q(false)
                }
            } else {
                val composerImpl = composer as A0.t_2
                composerImpl.U(-1656781393)
                W_2.a(null, composerImpl, 0)
                composerImpl.q(false)
            }
        }
        return Unit
    }

    /**
     * Variant 19 is a full-size clickable row. It holds the selected text, or the placeholder from
     * first when the selection is empty, followed by a drop-down arrow icon.
     */
    private fun dropdownFieldContent(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as A0.m
        if (((changed as Number).toInt() and 3) == 2 && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            val centerVertically = M0.c_2.k
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
            val composerImpl = composer as A0.t_2
            composerImpl.U(1447006777)
            // The click callback Ia.t_2(second, 16) is stored once, when the slot is empty, with
            // no change check. The second holder captured on the first pass stays in use
            // afterwards.
            var cachedClick = composerImpl.I()
            if (cachedClick == A0.l.a) {
                cachedClick = Ia.t_2(second as h0_2, 16)
                composerImpl.f0(cachedClick)
            }
            val onClick = cachedClick as () -> Any?
            composerImpl.q(false)
            val clickableModifier = androidx.compose.foundation.a_2.e(fillMaxSize, null, null, onClick, 7)
            // Row measure policy from h0.i_2.a and the centerVertically value, with mask 48.
            val rowPolicy: g0_2 = h0.f0_2.a(h0.i_2.a, centerVertically, composerImpl, 48)
            val compoundKey = composerImpl.P
            val localMap = composerImpl.n()
            val materialized = M0.a_2.c(composerImpl, clickableModifier)
            val nodeConstructor = l1.j_2.b
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.m(nodeConstructor)
            } else {
                composerImpl.i0()
            }
            A0.c_2.y(composerImpl, l1.j_2.f, rowPolicy)
            A0.c_2.y(composerImpl, l1.j_2.e, localMap)
            val setCompositeKeyHash = l1.j_2.g
            if (composerImpl.O || composerImpl.I() != compoundKey) {
                U0.s_2.t(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
            }
            A0.c_2.y(composerImpl, l1.j_2.d, materialized)
            // value falls back to first only when the selection string is empty. For example, a
            // selection of "" shows the placeholder, while "Lisbon" shows "Lisbon".
            val selection: k1_2 = third as h0_2
            var value = selection.value as String
            if (value.length == 0) {
                value = first as String
            }
            val textColor: Long
            // The color uses the same emptiness test as the text: D5.e_2.k when the selection is
            // empty, D5.e_2.m otherwise.
            if ((selection.value as String).length == 0) {
                composerImpl.U(1764326261)
                textColor = D5.e_2.k(composerImpl)
            } else {
                composerImpl.U(1764327063)
                textColor = D5.e_2.m(composerImpl)
            }
            // One q(false) closes whichever of the two color groups was opened.
            composerImpl.q(false)
            if (!(1.0f > 0.0f)) {
                i0.a_2.a("invalid weight; must be greater than zero")
            }
            // The text gets a LayoutWeightElement of 1.0f, so it takes the row width the icon
            // leaves. a_2.m adds 16f with flag 11.
            w6_2.k(
                value, androidx.compose.foundation.layout.a_2.m(LayoutWeightElement(1.0f, true), 16f, 11), textColor,
                null, 0, 0, null, null, null, null, composerImpl, 0, 1016
            )
            // The arrow vector is built on first use and kept in the shared field S3_2.a, so later
            // passes reuse that one instance. The builder gets the name Filled.ArrowDropDown and
            // the size values 24. Its path holds nodes made from (7, 10), (5, 5) and (5, -5), then
            // Z0.j_2.c, filled with the T0.r_2.b color.
            var arrowIcon: Z0.f_2? = S3_2.a
            if (arrowIcon == null) {
                val builder = Z0.e_2("Filled.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fillType = G_2.a
                val fill = N_2(T0.r_2.b)
                val pathNodes = ArrayList<Any>(32)
                pathNodes.add(Z0.n_2(7.0f, 10.0f))
                pathNodes.add(Z0.u_2(5.0f, 5.0f))
                pathNodes.add(Z0.u_2(5.0f, -5.0f))
                pathNodes.add(Z0.j_2.c)
                Z0.e_2.a(builder, pathNodes as List<Nothing>, fill)
                arrowIcon = builder.b()
                S3_2.a = arrowIcon
            }
            // Tints the icon with D5.e_2.m, the same color the text uses when a selection exists.
            i0_2.b(arrowIcon, null, null, D5.e_2.m(composerImpl), composerImpl, 48, 4)
            // Closes the row node.
            composerImpl.q(true)
        }
        return Unit
    }

    /**
     * Variant 20 is a full-size box holding a column. The column has a back-and-close toolbar, a
     * weighted content area and a button; the content area is built from the s5.p_2 form state in
     * first and the Address holder in third. After the column, nh.k_2.m is emitted with
     * formState.a inside the box. second is the event handler.
     */
    private fun addressContent(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as A0.m
        if (((changed as Number).toInt() and 3) == 2 && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            val modifier = M0.o_2.b
            val screenModifier = h0.c_2.n(androidx.compose.foundation.layout.c_2.c)
            // Box measure policy from M0.c_2.a and false. This outer node is opened with its own
            // boxKey and closed by the last q(true).
            val boxPolicy = h0.o_2.d(M0.c_2.a, false)
            val composerImpl = composer as A0.t_2
            val boxKey = composerImpl.P
            val boxLocalMap = composerImpl.n()
            val boxMaterialized = M0.a_2.c(composer, screenModifier)
            val nodeConstructor = l1.j_2.b
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.m(nodeConstructor)
            } else {
                composerImpl.i0()
            }
            val setMeasurePolicy = l1.j_2.f
            A0.c_2.y(composer, setMeasurePolicy, boxPolicy)
            val setLocalMap = l1.j_2.e
            A0.c_2.y(composer, setLocalMap, boxLocalMap)
            val setCompositeKeyHash = l1.j_2.g
            if (composerImpl.O || composerImpl.I() != boxKey) {
                U0.s_2.t(boxKey, composerImpl, boxKey, setCompositeKeyHash)
            }
            val setModifier = l1.j_2.d
            A0.c_2.y(composer, setModifier, boxMaterialized)
            // Positions the column inside the box through b_2.a.a with M0.c_2.b. The column opens
            // a second node with its own columnKey, reusing the node constructor and setter values
            // read for the box.
            val contentModifier = androidx.compose.foundation.layout.b_2.a.a(modifier, M0.c_2.b)
            val columnPolicy = h0.u_2.a(h0.i_2.c, M0.c_2.m, composer, 0)
            val columnKey = composerImpl.P
            val columnLocalMap = composerImpl.n()
            val columnMaterialized = M0.a_2.c(composer, contentModifier)
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.m(nodeConstructor)
            } else {
                composerImpl.i0()
            }
            A0.c_2.y(composer, setMeasurePolicy, columnPolicy)
            A0.c_2.y(composer, setLocalMap, columnLocalMap)
            if (composerImpl.O || composerImpl.I() != columnKey) {
                U0.s_2.t(columnKey, composerImpl, columnKey, setCompositeKeyHash)
            }
            A0.c_2.y(composer, setModifier, columnMaterialized)
            val padding = 16f
            val toolbarModifier = androidx.compose.foundation.layout.a_2.n(modifier, padding, 0.0f, 2)
            composerImpl.U(-271308781)
            val onEvent = second as (Any?) -> Any?
            val backChanged = composerImpl.h(onEvent)
            var cachedBack = composerImpl.I()
            val empty: c0_2 = A0.l.a
            // The back callback md.w_2(onEvent, 19) and the close callback md.w_2(onEvent, 20) are
            // each rebuilt only when onEvent changes.
            if (backChanged || cachedBack == empty) {
                cachedBack = md.w_2(onEvent, 19)
                composerImpl.f0(cachedBack)
            }
            val onBack = cachedBack as () -> Any?
            val closeChanged = b0.v_2.A(composerImpl, false, -271305036, onEvent)
            // closeChanged comes from b0.v_2.A, given false, group key -271305036 and onEvent. It
            // serves the close callback the way h(onEvent) serves the back callback.
            var cachedClose = composerImpl.I()
            if (closeChanged || cachedClose == empty) {
                cachedClose = md.w_2(onEvent, 20)
                composerImpl.f0(cachedClose)
            }
            val onClose = cachedClose as () -> Any?
            composerImpl.q(false)
            // Passes both callbacks: back in the fourth position and close in the fifth.
            E6.i_2.c(toolbarModifier, null, null, onBack, onClose, null, null, composer, 6, 102)
            if (!(1.0f > 0.0f)) {
                i0.a_2.a("invalid weight; must be greater than zero")
            }
            val formState = first as s5.p_2
            val selectedAddress = third as h0_2
            // The content area takes weight 1.0f, so the button after it comes at the end of the
            // column. Its composable body is cd.k_2(23, formState, selectedAddress), wrapped by
            // I0.j_2.d with key 1093076406.
            C5_2.b(
                LayoutWeightElement(1.0f, true), null, null, null,
                I0.j_2.d(1093076406, cd.k_2(23, formState, selectedAddress), composer), composer, 24576, 14
            )
            // With an address selected, the label is 2131952125 and the button is enabled. With a
            // null holder value, the label is 2131953284 and the button is disabled.
            val labelRes = if (selectedAddress.value as Address? != null) 2131952125 else 2131953284
            val buttonModifier = androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), padding),
                1.0f
            )
            val label = nh.x_2.h(composer, labelRes)
            val hasAddress = selectedAddress.value as Address? != null
            composerImpl.U(-271199867)
            val continueChanged = composerImpl.h(onEvent)
            var cachedContinue = composerImpl.I()
            if (continueChanged || cachedContinue == empty) {
                // Ia.s_2 captures the holder itself rather than its current value, and it is
                // rebuilt only when onEvent changes.
                cachedContinue = Ia.s_2(selectedAddress, onEvent, 9)
                composerImpl.f0(cachedContinue)
            }
            val onContinue = cachedContinue as () -> Any?
            composerImpl.q(false)
            l6.f_2.c(label, onContinue, buttonModifier, null, hasAddress, false, 0L, composer, 384, 232)
            // Closes the column first, so the next call lands in the box after the column rather
            // than inside it. The final q(true) then closes the box.
            composerImpl.q(true)
            nh.k_2.m(null, formState.a, null, composer, 0, 5)
            composerImpl.q(true)
        }
        return Unit
    }

    /**
     * Variant 21 is a padded toolbar for the s7.h_2 in first. It opens no node, so it needs no
     * closing call.
     */
    private fun topBarContent(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as A0.m
        if (((changed as Number).toInt() and 3) == 2 && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            val modifier = androidx.compose.foundation.layout.a_2.p(M0.o_2.b, 16f, 0.0f, 8f, 0.0f, 10)
            val topBar = first as s7.h_2
            // The close callback from second is passed only when topBar.f is true, and null
            // otherwise. The sixth argument is a composable built from O_2(1, topBar, third) under
            // key 1647079299, with mask 196614.
            E6.i_2.c(
                modifier, null, null, null, if (topBar.f) (second as (() -> Any?)?) else null,
                I0.j_2.d(1647079299, O_2(1, topBar, third as (() -> Any?)?), composer), null, composer, 196614, 78
            )
        }
        return Unit
    }

    /**
     * Variant 22 is a padded button whose label and enabled state depend on the text in the holder
     * in second.
     */
    private fun continueButtonContent(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as A0.m
        if (((changed as Number).toInt() and 3) == 2 && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            val labelAndEnabled: Pair<Int, Boolean>
            // Non-empty text at value.a.b selects resource 2131952125 and enables the button.
            // Empty text selects 2131952382 and disables it. The Pair takes the label and the
            // state from one length check.
            if ((((second as h0_2).value as B1.y_2).a.b.length > 0)) {
                labelAndEnabled = Pair(2131952125, true)
            } else {
                labelAndEnabled = Pair(2131952382, false)
            }
            val labelRes = labelAndEnabled.first
            val enabled = labelAndEnabled.second
            val modifier = androidx.compose.foundation.layout.a_2.l(M0.o_2.b, 16f)
            val label = nh.x_2.h(composer, labelRes)
            val composerImpl = composer as A0.t_2
            composerImpl.U(-827639804)
            val onEvent = first as (Any?) -> Any?
            val eventChanged = composerImpl.h(onEvent)
            var cachedContinue = composerImpl.I()
            if (eventChanged || cachedContinue == A0.l.a) {
                // Ia.s_2(third, onEvent, 11) captures the third holder and the handler from first.
                // Only h(onEvent) or an empty slot rebuilds it, so a new third on its own keeps
                // the old capture.
                cachedContinue = Ia.s_2(third as h0_2, onEvent, 11)
                composerImpl.f0(cachedContinue)
            }
            val onContinue = cachedContinue as () -> Any?
            composerImpl.q(false)
            l6.f_2.c(label, onContinue, modifier, null, enabled, false, 0L, composerImpl, 384, 232)
        }
        return Unit
    }

    /**
     * Variant 23 is a full-size box with a padded column. The column holds a toolbar, a weighted
     * input area and a submit button. After the column, nh.k_2.m for screenState.a is placed in
     * the box. first is the ua.q_2 screen state, second the event handler and third the text
     * holder.
     */
    private fun textInputContent(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as A0.m
        if (((changed as Number).toInt() and 3) == 2 && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            val modifier = M0.o_2.b
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
            val boxPolicy = h0.o_2.d(M0.c_2.a, false)
            val composerImpl = composer as A0.t_2
            val boxKey = composerImpl.P
            val boxLocalMap = composerImpl.n()
            val boxMaterialized = M0.a_2.c(composer, fillMaxSize)
            val nodeConstructor = l1.j_2.b
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.m(nodeConstructor)
            } else {
                composerImpl.i0()
            }
            val setMeasurePolicy = l1.j_2.f
            A0.c_2.y(composer, setMeasurePolicy, boxPolicy)
            val setLocalMap = l1.j_2.e
            A0.c_2.y(composer, setLocalMap, boxLocalMap)
            val setCompositeKeyHash = l1.j_2.g
            if (composerImpl.O || composerImpl.I() != boxKey) {
                U0.s_2.t(boxKey, composerImpl, boxKey, setCompositeKeyHash)
            }
            val setModifier = l1.j_2.d
            A0.c_2.y(composer, setModifier, boxMaterialized)
            val padding = 16f
            // The column modifier applies 16f padding and the full-size element, then is wrapped
            // by h0.c_2.n and h0.c_2.i.
            val columnModifier = h0.c_2.i(
                h0.c_2.n(androidx.compose.foundation.layout.a_2.n(modifier, padding, 0.0f, 2).g(fillMaxSize))
            )
            val columnPolicy = h0.u_2.a(h0.i_2.c, M0.c_2.m, composer, 0)
            val columnKey = composerImpl.P
            val columnLocalMap = composerImpl.n()
            val columnMaterialized = M0.a_2.c(composer, columnModifier)
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.m(nodeConstructor)
            } else {
                composerImpl.i0()
            }
            A0.c_2.y(composer, setMeasurePolicy, columnPolicy)
            A0.c_2.y(composer, setLocalMap, columnLocalMap)
            if (composerImpl.O || composerImpl.I() != columnKey) {
                U0.s_2.t(columnKey, composerImpl, columnKey, setCompositeKeyHash)
            }
            A0.c_2.y(composer, setModifier, columnMaterialized)
            composerImpl.U(-224292623)
            val onEvent = second as (Any?) -> Any?
            val backChanged = composerImpl.h(onEvent)
            var cachedBack = composerImpl.I()
            val empty: c0_2 = A0.l.a
            if (backChanged || cachedBack == empty) {
                cachedBack = md.w_2(onEvent, 22)
                composerImpl.f0(cachedBack)
            }
            val onBack = cachedBack as () -> Any?
            composerImpl.q(false)
            val screenState = first as ua.q_2
            val showClose: Boolean? = screenState.b
            composerImpl.U(-224287150)
            val closeChanged = composerImpl.h(onEvent)
            var cachedClose = composerImpl.I()
            if (closeChanged || cachedClose == empty) {
                cachedClose = md.w_2(onEvent, 23)
                composerImpl.f0(cachedClose)
            }
            val onClose = cachedClose as () -> Any?
            composerImpl.q(false)
            // Back md.w_2(onEvent, 22) is always passed. The close value is whatever C3_2.a
            // returns for screenState.b and md.w_2(onEvent, 23).
            E6.i_2.c(null, null, null, onBack, C3_2.a(showClose, onClose) as (() -> Any?)?, null, null, composer, 0, 103)
            if (!(1.0f > 0.0f)) {
                i0.a_2.a("invalid weight; must be greater than zero")
            }
            val input = third as h0_2
            // The input area takes weight 1.0f. Its body is gd.f_2(input, onEvent, 3) under key
            // 654945893.
            C5_2.b(
                LayoutWeightElement(1.0f, true), null, null, null,
                I0.j_2.d(654945893, gd.f_2(input, onEvent, 3), composer), composer, 24576, 14
            )
            val enabledAndLabel: Pair<Boolean, Int>
            // A non-empty input enables the button with label 2131952125; an empty one disables it
            // with 2131952388. Typing one character moves from the second case to the first on the
            // next pass.
            if ((input.value as CharSequence).length > 0) {
                enabledAndLabel = Pair(true, 2131952125)
            } else {
                enabledAndLabel = Pair(false, 2131952388)
            }
            val enabled = enabledAndLabel.first
            val labelRes = enabledAndLabel.second
            // The focus value is read with composerImpl.l(m1.p0_2.i) on each pass and cast to
            // R0.i_2.
            val focusManager = composerImpl.l(m1.p0_2.i) as R0.i_2
            val buttonModifier = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 0.0f, padding, 1
            )
            val label = nh.x_2.h(composer, labelRes)
            composerImpl.U(-224186739)
            val submitChanged = composerImpl.h(onEvent) or composerImpl.j(focusManager)
            var cachedSubmit = composerImpl.I()
            if (submitChanged || cachedSubmit == empty) {
                // Vc.q_2(onEvent, input, focusManager) is rebuilt when onEvent or the focus value
                // changes, and or makes both checks run.
                cachedSubmit = Vc.q_2(onEvent, input, focusManager)
                composerImpl.f0(cachedSubmit)
            }
            val onSubmit = cachedSubmit as () -> Any?
            composerImpl.q(false)
            l6.f_2.c(label, onSubmit, buttonModifier, null, enabled, false, 0L, composer, 384, 232)
            // Closes the column, so nh.k_2.m below is placed in the box. The q(true) after it
            // closes the box.
            composerImpl.q(true)
            nh.k_2.m(null, screenState.a, null, composer, 0, 5)
            composerImpl.q(true)
        }
        return Unit
    }

    /**
     * Dispatches on variant and returns Unit from every branch. Every branch casts p1 to the
     * composer and p2 to a Number whose low two bits feed the skip test.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Sentinel for an empty slot, compared with the values I() returns in the inline branches.
        val empty: c0_2 = A0.l.a
        val modifier = M0.o_2.b
        when (variant) {
            // Variant 0 is a padded toolbar with title first, back second and close third. Any of
            // these may be null and is passed as it is.
            0 -> {
                val composer = p1 as A0.m
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as A0.t_2
                    if (composerImpl.y()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                E6.i_2.c(
                    androidx.compose.foundation.layout.a_2.n(modifier, 16f, 0.0f, 2), first as String?, null,
                    second as (() -> Any?)?, third as (() -> Any?)?, null, null, composer, 6, 100
                )
                return Unit
            }
            // Variant 1 is a toolbar for the F_2 in first. The title is resolved against the
            // Context in second. Back goes through C3_2.a with topBar.d, while close is always
            // passed.
            1 -> {
                val composer = p1 as A0.m
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as A0.t_2
                    if (composerImpl.y()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                val paddedModifier = androidx.compose.foundation.layout.a_2.n(modifier, 16f, 0.0f, 2)
                val topBar = first as F_2
                val titleText: C5.d_2? = topBar.b
                // A null topBar.b leaves title null through the ?. operator.
                val title = titleText?.h(second as Context)
                val showBack: Boolean? = topBar.d
                val composerImpl = composer as A0.t_2
                composerImpl.U(-717286904)
                val onEvent = third as (Any?) -> Any?
                val backChanged = composerImpl.h(onEvent)
                var cachedBack = composerImpl.I()
                if (backChanged || cachedBack == empty) {
                    // Back is Bc.p_2(onEvent, 9) and close is Bc.p_2(onEvent, 10). Each is rebuilt
                    // only when onEvent changes.
                    cachedBack = Bc.p_2(onEvent, 9)
                    composerImpl.f0(cachedBack)
                }
                val onBack = cachedBack as () -> Any?
                composerImpl.q(false)
                val backAction = C3_2.a(showBack, onBack) as (() -> Any?)?
                composerImpl.U(-717283543)
                val closeChanged = composerImpl.h(onEvent)
                var cachedClose = composerImpl.I()
                if (closeChanged || cachedClose == empty) {
                    cachedClose = Bc.p_2(onEvent, 10)
                    composerImpl.f0(cachedClose)
                }
                val onClose = cachedClose as () -> Any?
                composerImpl.q(false)
                E6.i_2.c(paddedModifier, title, null, backAction, onClose, null, null, composerImpl, 6, 100)
                return Unit
            }
            // Variant 2 is a toolbar with the fixed title 2131953432 and, as the third argument,
            // the EwaTransaction description from first. second and third fill the back and close
            // positions, with mask 96.
            2 -> {
                val composer = p1 as A0.m
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as A0.t_2
                    if (composerImpl.y()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                E6.i_2.c(
                    androidx.compose.foundation.layout.a_2.n(modifier, 16f, 0.0f, 2), nh.x_2.h(composer, 2131953432),
                    (first as EwaTransaction).description, second as (() -> Any?)?, third as (() -> Any?)?,
                    null, null, composer, 6, 96
                )
                return Unit
            }
            // Variant 3 calls E6.i_2.b with a composable title built from v_2(4, content, details)
            // and the back callback Bc.p_2(onEvent, 11). Here first is the handler, second the
            // C0_2 and third the Dc.p_2.
            3 -> {
                val composer = p1 as A0.m
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as A0.t_2
                    if (composerImpl.y()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                val paddedModifier = androidx.compose.foundation.layout.a_2.n(modifier, 16f, 0.0f, 2)
                val content = second as C0_2
                val details = third as Dc.p_2
                val titleContent = I0.j_2.d(-373703916, v_2(4, content, details), composer)
                val composerImpl = composer as A0.t_2
                composerImpl.U(-905004845)
                val onEvent = first as (Any?) -> Any?
                val eventChanged = composerImpl.h(onEvent)
                var cachedBack = composerImpl.I()
                if (eventChanged || cachedBack == empty) {
                    cachedBack = Bc.p_2(onEvent, 11)
                    composerImpl.f0(cachedBack)
                }
                val onBack = cachedBack as () -> Any?
                composerImpl.q(false)
                E6.i_2.b(titleContent, paddedModifier, null, onBack, null, null, composerImpl, 54, 52)
                return Unit
            }
            // Variant 4 is a column with up to two text lines: a title from first and a subtitle
            // from second, both optional. third is an optional color that replaces D5.e_2.m for
            // both lines.
            4 -> {
                val composer = p1 as A0.m
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as A0.t_2
                    if (composerImpl.y()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                val composerImpl = composer as A0.t_2
                composerImpl.U(-1841198392)
                // The three semantics lambdas Dq.g0_2(10), (11) and (12) are stored once, when
                // their slots are empty. They are never rebuilt, because no change check is made.
                var cachedSemantics = composerImpl.I()
                if (cachedSemantics == empty) {
                    cachedSemantics = Dq.g0_2(10)
                    composerImpl.f0(cachedSemantics)
                }
                val columnSemantics = cachedSemantics as (Any?) -> Any?
                composerImpl.q(false)
                val columnModifier = t1.m.b(modifier, false, columnSemantics)
                val centerHorizontally = M0.c_2.n
                val columnPolicy = h0.u_2.a(h0.i_2.e, centerHorizontally, composerImpl, 54)
                val compoundKey = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = M0.a_2.c(composerImpl, columnModifier)
                val nodeConstructor = l1.j_2.b
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.i0()
                }
                A0.c_2.y(composerImpl, l1.j_2.f, columnPolicy)
                A0.c_2.y(composerImpl, l1.j_2.e, localMap)
                val setCompositeKeyHash = l1.j_2.g
                if (composerImpl.O || composerImpl.I() != compoundKey) {
                    U0.s_2.t(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
                }
                A0.c_2.y(composerImpl, l1.j_2.d, materialized)
                composerImpl.U(1500853617)
                // The wrapper group around the title opens and closes whether or not title is
                // null. The same holds for the subtitle group below.
                val title = first as String?
                val color = third as T0.r_2?
                if (title != null) {
                    composerImpl.U(-424212654)
                    var cachedTitleSemantics = composerImpl.I()
                    if (cachedTitleSemantics == empty) {
                        cachedTitleSemantics = Dq.g0_2(11)
                        composerImpl.f0(cachedTitleSemantics)
                    }
                    val titleSemantics = cachedTitleSemantics as (Any?) -> Any?
                    composerImpl.q(false)
                    val titleModifier = t1.m.b(modifier, false, titleSemantics)
                    composerImpl.U(1500864581)
                    val titleColor: Long
                    // An explicit color supplies its field a; null falls back to D5.e_2.m. With
                    // title X, no subtitle and a null color, only the title is drawn, in D5.e_2.m.
                    if (color == null) {
                        titleColor = D5.e_2.m(composerImpl)
                    } else {
                        titleColor = color.a
                    }
                    composerImpl.q(false)
                    w6_2.k(title, titleModifier, titleColor, null, 1, 2, null, null, null, null, composerImpl, 221184, 968)
                }
                composerImpl.q(false)
                composerImpl.U(1500868089)
                val subtitle = second as String?
                if (subtitle != null) {
                    composerImpl.U(-424198030)
                    var cachedSubtitleSemantics = composerImpl.I()
                    if (cachedSubtitleSemantics == empty) {
                        cachedSubtitleSemantics = Dq.g0_2(12)
                        composerImpl.f0(cachedSubtitleSemantics)
                    }
                    val subtitleSemantics = cachedSubtitleSemantics as (Any?) -> Any?
                    composerImpl.q(false)
                    val subtitleModifier = t1.m.b(modifier, false, subtitleSemantics)
                    composerImpl.U(1500879301)
                    val subtitleColor: Long
                    if (color == null) {
                        subtitleColor = D5.e_2.m(composerImpl)
                    } else {
                        subtitleColor = color.a
                    }
                    composerImpl.q(false)
                    // The subtitle uses w6_2.i instead of w6_2.k, with the same 1 and 2 arguments
                    // and the same masks as the title.
                    w6_2.i(subtitle, subtitleModifier, subtitleColor, null, 1, 2, null, null, null, composerImpl, 221184, 968)
                }
                composerImpl.q(false)
                // Closes the column after both optional groups.
                composerImpl.q(true)
                return Unit
            }
            // Variant 5 is the sheet m6_2.a, visible when state.e of the m0_2 in first is set. Its
            // header comes from h_2(10, state, onEvent) and its body from Ee.t_2(state, onEvent,
            // sheetState, 2). third is the sheet holder, and dismiss is Ge.n_2(onEvent, 10),
            // rebuilt only when onEvent changes.
            5 -> {
                val composer = p1 as A0.m
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as A0.t_2
                    if (composerImpl.y()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                val state = first as m0_2
                val visible = state.e
                val onEvent = second as (Any?) -> Any?
                val header = I0.j_2.d(39729156, h_2(10, state, onEvent), composer)
                val sheetState = third as h0_2
                val body = I0.j_2.d(1084787768, Ee.t_2(state, onEvent, sheetState, 2), composer)
                val composerImpl = composer as A0.t_2
                composerImpl.U(-1337211128)
                val eventChanged = composerImpl.h(onEvent)
                var cachedDismiss = composerImpl.I()
                if (eventChanged || cachedDismiss == empty) {
                    cachedDismiss = Ge.n_2(onEvent, 10)
                    composerImpl.f0(cachedDismiss)
                }
                val onDismiss = cachedDismiss as () -> Any?
                composerImpl.q(false)
                m6_2.a(visible, header, body, null, onDismiss, composerImpl, 432)
                return Unit
            }
            6 -> {
                val composer = p1 as A0.m
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as A0.t_2
                    if (composerImpl.y()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                val paddedModifier = androidx.compose.foundation.layout.a_2.n(modifier, 16f, 0.0f, 2)
                val state = first as R9.k_2
                // Variant 6 is a toolbar without a title. Back and close come from C3_2.a, applied
                // to state.d with second and to state.e with third of the R9.k_2 in first.
                E6.i_2.c(
                    paddedModifier, null, null, C3_2.a(state.d, second as (() -> Any?)?) as (() -> Any?)?,
                    C3_2.a(state.e, third as (() -> Any?)?) as (() -> Any?)?, null, null, composer, 6, 102
                )
                return Unit
            }
            7 -> {
                val composer = p1 as A0.m
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as A0.t_2
                    if (composerImpl.y()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                // Variant 7 is a padded button enabled only when Xn.n_2.E returns false for both
                // field holders. third is a two-argument handler that reaches both holders through
                // the callback.
                val firstField: k1_2 = first as h0_2
                val firstCheck = Xn.n_2.E(firstField.value as CharSequence)
                val secondField: k1_2 = second as h0_2
                val canContinue: Boolean
                // Both checks must be false. For example, E false on the first field and true on
                // the second leaves canContinue false, with label 2131952384; both false gives
                // 2131952125. When the first check is true, && skips the second.
                if (!firstCheck && !Xn.n_2.E(secondField.value as CharSequence)) {
                    canContinue = true
                } else {
                    canContinue = false
                }
                val buttonModifier = androidx.compose.foundation.layout.a_2.l(modifier, 16f)
                val label: String
                if (canContinue) {
                    val enabledComposer = composer as A0.t_2
                    label = b0.v_2.l(enabledComposer, -1731875154, 2131952125, enabledComposer, false)
                } else {
                    val disabledComposer = composer as A0.t_2
                    label = b0.v_2.l(disabledComposer, -1731790648, 2131952384, disabledComposer, false)
                }
                val composerImpl = composer as A0.t_2
                composerImpl.U(498330061)
                val onSubmit = third as (Any?, Any?) -> Any?
                val submitChanged = composerImpl.h(onSubmit)
                var cachedContinue = composerImpl.I()
                if (submitChanged || cachedContinue == empty) {
                    // F6.d_2(onSubmit, firstField, secondField, 7) captures the holders and is
                    // rebuilt only when onSubmit changes.
                    cachedContinue = F6.d_2(onSubmit, firstField, secondField, 7)
                    composerImpl.f0(cachedContinue)
                }
                val onContinue = cachedContinue as () -> Any?
                composerImpl.q(false)
                l6.f_2.c(label, onContinue, buttonModifier, null, canContinue, false, 0L, composerImpl, 384, 232)
                return Unit
            }
            8 -> {
                val composer = p1 as A0.m
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as A0.t_2
                    if (composerImpl.y()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                val paddedModifier = androidx.compose.foundation.layout.a_2.n(modifier, 16f, 0.0f, 2)
                val state = first as U9.B_2
                // Variant 8 is an option list for the U9.B_2 in first. It starts with the header
                // text state.b and 16f horizontal padding.
                w6_2.a(state.b, paddedModifier, 0L, 0, null, composer, 48, 28)
                val spacing = 24f
                // b0.v_2.m receives the 24f value and resource 2131952013 and returns the label of
                // the option that is always shown.
                val firstOptionLabel = b0.v_2.m(modifier, spacing, composer, 2131952013, composer)
                val firstOptionIcon = U9.b_2.a
                val composerImpl = composer as A0.t_2
                composerImpl.U(169472751)
                val onEvent = second as (Any?) -> Any?
                val firstChanged = composerImpl.h(onEvent)
                var cachedFirstOption = composerImpl.I()
                if (firstChanged || cachedFirstOption == empty) {
                    cachedFirstOption = T9.v_2(onEvent, 7)
                    composerImpl.f0(cachedFirstOption)
                }
                val onFirstOption = cachedFirstOption as () -> Any?
                composerImpl.q(false)
                k6_2.a(firstOptionIcon, firstOptionLabel, null, spacing, null, null, onFirstOption, composer, 3078, 52)
                val channel = s8.a_2.SMS
                val smsTitle = nh.x_2.h(composer, 2131953300)
                val smsDescription = nh.x_2.h(composer, 2131953300)
                composerImpl.U(169485864)
                val smsChanged = composerImpl.h(onEvent)
                var cachedSms = composerImpl.I()
                if (smsChanged || cachedSms == empty) {
                    cachedSms = T9.v_2(onEvent, 8)
                    composerImpl.f0(cachedSms)
                }
                val onSms = cachedSms as () -> Any?
                composerImpl.q(false)
                // P6_2.b gets the o6.p_2 in third, the channel s8.a_2.SMS, the title, the
                // description and the callback T9.v_2(onEvent, 8), with mask 48.
                P6_2.b(third as o6.p_2, channel, smsTitle, smsDescription, onSms, null, composer, 48)
                composerImpl.U(169489060)
                // The option under state.f uses resource 2131952569, icon U9.b_2.b and callback
                // T9.v_2(onEvent, 9). Its wrapper group 169489060 opens even when the flag is
                // false.
                if (state.f) {
                    val optionLabel = nh.x_2.h(composer, 2131952569)
                    val optionIcon = U9.b_2.b
                    composerImpl.U(169499916)
                    val optionChanged = composerImpl.h(onEvent)
                    var cachedOption = composerImpl.I()
                    if (optionChanged || cachedOption == empty) {
                        cachedOption = T9.v_2(onEvent, 9)
                        composerImpl.f0(cachedOption)
                    }
                    val onOption = cachedOption as () -> Any?
                    composerImpl.q(false)
                    k6_2.a(optionIcon, optionLabel, null, spacing, null, null, onOption, composer, 3078, 52)
                }
                composerImpl.q(false)
                composerImpl.U(169503800)
                // The option under state.g uses 2131953548, U9.b_2.c and T9.v_2(onEvent, 10). The
                // trailing L_2.r helper then gets the 24f value and false.
                if (state.g) {
                    val optionLabel = nh.x_2.h(composer, 2131953548)
                    val optionIcon = U9.b_2.c
                    composerImpl.U(169517849)
                    val optionChanged = composerImpl.h(onEvent)
                    var cachedOption = composerImpl.I()
                    if (optionChanged || cachedOption == empty) {
                        cachedOption = T9.v_2(onEvent, 10)
                        composerImpl.f0(cachedOption)
                    }
                    val onOption = cachedOption as () -> Any?
                    composerImpl.q(false)
                    k6_2.a(optionIcon, optionLabel, null, spacing, null, null, onOption, composer, 3078, 52)
                }
                app.statements.ui.L_2.r(spacing, composer, composerImpl, modifier, false)
                return Unit
            }
            // Variant 9 is a full-size box holding a map built from the K_2 state in first, with
            // map properties from the holder in third. Over the map it places a back button at the
            // top start, a toggle and a loading status, plus a V5_2 panel when the check below
            // passes. Every callback wraps the handler in second.
            9 -> {
                val composer = p1 as A0.m
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as A0.t_2
                    if (composerImpl.y()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                val topStart: M0.j_2 = M0.c_2.a
                val boxPolicy = h0.o_2.d(topStart, false)
                val composerImpl = composer as A0.t_2
                val compoundKey = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = M0.a_2.c(composer, fillMaxSize)
                val nodeConstructor = l1.j_2.b
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.i0()
                }
                A0.c_2.y(composer, l1.j_2.f, boxPolicy)
                A0.c_2.y(composer, l1.j_2.e, localMap)
                val setCompositeKeyHash = l1.j_2.g
                if (composerImpl.O || composerImpl.I() != compoundKey) {
                    U0.s_2.t(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
                }
                A0.c_2.y(composer, l1.j_2.d, materialized)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val mapState = first as K_2
                val cameraState = mapState.d
                // properties reads third's value on each pass, so a new value is picked up without
                // rebuilding any callback.
                val properties = (third as h0_2).value as Z_2
                composerImpl.U(945269900)
                val onEvent = second as (Any?) -> Any?
                val cameraChanged = composerImpl.h(onEvent)
                var cachedCameraChange = composerImpl.I()
                // Five map callbacks share the group opened by U(945269900): camera change
                // Xb.B_2(onEvent, 2), marker click Xb.B_2(3), point click Fd.A_2(6), map loaded
                // Xb.A_2(15) and map click Xb.A_2(16). The b0.v_2.A calls between them return each
                // change flag under its own key, and q(false) closes the group after the last one.
                if (cameraChanged || cachedCameraChange == empty) {
                    cachedCameraChange = Xb.B_2(onEvent, 2)
                    composerImpl.f0(cachedCameraChange)
                }
                val onCameraChange = cachedCameraChange as (Any?) -> Any?
                val markerChanged = b0.v_2.A(composerImpl, false, 945273794, onEvent)
                var cachedMarkerClick = composerImpl.I()
                if (markerChanged || cachedMarkerClick == empty) {
                    cachedMarkerClick = Xb.B_2(onEvent, 3)
                    composerImpl.f0(cachedMarkerClick)
                }
                val onMarkerClick = cachedMarkerClick as (Any?) -> Any?
                val poiChanged = b0.v_2.A(composerImpl, false, 945277406, onEvent)
                var cachedPoiClick = composerImpl.I()
                if (poiChanged || cachedPoiClick == empty) {
                    cachedPoiClick = Fd.A_2(onEvent, 6)
                    composerImpl.f0(cachedPoiClick)
                }
                val onPoiClick = cachedPoiClick as (Any?, Any?) -> Any?
                val loadedChanged = b0.v_2.A(composerImpl, false, 945281721, onEvent)
                var cachedMapLoaded = composerImpl.I()
                if (loadedChanged || cachedMapLoaded == empty) {
                    cachedMapLoaded = Xb.A_2(onEvent, 15)
                    composerImpl.f0(cachedMapLoaded)
                }
                val onMapLoaded = cachedMapLoaded as () -> Any?
                val mapClickChanged = b0.v_2.A(composerImpl, false, 945266681, onEvent)
                var cachedMapClick = composerImpl.I()
                if (mapClickChanged || cachedMapClick == empty) {
                    cachedMapClick = Xb.A_2(onEvent, 16)
                    composerImpl.f0(cachedMapClick)
                }
                val onMapClick = cachedMapClick as () -> Any?
                composerImpl.q(false)
                val cameraSaver: r0.p_2 = ck.h_2.h
                // K3_2.a gets the camera state mapState.d, mapState.b, mapState.e, the properties
                // and all five callbacks.
                K3_2.a(cameraState, mapState.b, onCameraChange, mapState.e, null, onMarkerClick, null, properties, onPoiClick, onMapLoaded, onMapClick, composer, 0, 0, 80)
                val insetsModifier = h0.c_2.m(modifier)
                val padding = 16f
                // The back button sits at topStart, after h0.c_2.m and 16f padding. Its callback
                // is Xb.A_2(onEvent, 17).
                val backButtonModifier = boxScope.a(androidx.compose.foundation.layout.a_2.l(insetsModifier, padding), topStart)
                composerImpl.U(945293275)
                val backChanged = composerImpl.h(onEvent)
                var cachedBack = composerImpl.I()
                if (backChanged || cachedBack == empty) {
                    cachedBack = Xb.A_2(onEvent, 17)
                    composerImpl.f0(cachedBack)
                }
                val onBack = cachedBack as () -> Any?
                composerImpl.q(false)
                G6_2.b(backButtonModifier, onBack, composer, 0, 0)
                // The toggle shows mapState.g, aligned with M0.c_2.i. Its callback is
                // Xb.A_2(onEvent, 18).
                val toggleModifier = boxScope.a(androidx.compose.foundation.layout.a_2.l(modifier, padding), M0.c_2.i)
                composerImpl.U(945303621)
                val toggleChanged = composerImpl.h(onEvent)
                var cachedToggle = composerImpl.I()
                if (toggleChanged || cachedToggle == empty) {
                    cachedToggle = Xb.A_2(onEvent, 18)
                    composerImpl.f0(cachedToggle)
                }
                val onToggle = cachedToggle as () -> Any?
                composerImpl.q(false)
                G6_2.g(mapState.g, onToggle, toggleModifier, composer, 0, 0)
                // G6_2.f shows the loading flag mapState.a, aligned with M0.c_2.g.
                val statusModifier = boxScope.a(androidx.compose.foundation.layout.a_2.l(modifier, padding), M0.c_2.g)
                val loading = mapState.a
                G6_2.f(loading, statusModifier, composer, 0)
                composerImpl.U(945314153)
                val projection: Projection? = mapState.d.d()
                // V5_2.b appears only when loading is false and b8.b_2.a returns false for
                // mapState.b and the current Projection, which may be null. For example, loading
                // true hides it whatever the check returns.
                if (!b8.b_2.a(mapState.b, projection) && !loading) {
                    V5_2.b(boxScope.a(modifier, M0.c_2.e), onEvent, composer, 0)
                }
                composerImpl.q(false)
                composerImpl.q(true)
                return Unit
            }
            // Variant 10 is a switch whose checked value is b of the app.passcode3.A_2 in first.
            10 -> {
                val composer = p1 as A0.m
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as A0.t_2
                    if (composerImpl.y()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                val paddedModifier = androidx.compose.foundation.layout.a_2.p(M0.o_2.b, 0.0f, 0.0f, 16f, 0.0f, 11)
                val toggleState = first as app.passcode3.A_2
                val checked = toggleState.b
                val composerImpl = composer as A0.t_2
                composerImpl.U(467438703)
                val stateChanged = composerImpl.h(toggleState)
                val onEvent = second as (Any?) -> Any?
                val changed = stateChanged or composerImpl.h(onEvent)
                var cachedCheckedChange = composerImpl.I()
                // B6.c_2(toggleState, onEvent, dialogState, 14) is rebuilt when the state or
                // onEvent changes. third is read only inside this branch, so a new third with the
                // same state and handler keeps the old capture.
                if (changed || cachedCheckedChange == empty) {
                    val dialogState = third as h0_2
                    cachedCheckedChange = B6.c_2(toggleState, onEvent, dialogState, 14)
                    composerImpl.f0(cachedCheckedChange)
                }
                val onCheckedChange = cachedCheckedChange as (Any?) -> Any?
                composerImpl.q(false)
                d6.b(checked, onCheckedChange, paddedModifier, false, composerImpl, 3456, 0)
                return Unit
            }
            // Variant 11 is a full-width column with a page indicator and a button below it.
            11 -> {
                val composer = p1 as A0.m
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as A0.t_2
                    if (composerImpl.y()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                val fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val columnPolicy = h0.u_2.a(h0.i_2.c, M0.c_2.m, composer, 0)
                val composerImpl = composer as A0.t_2
                val compoundKey = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = M0.a_2.c(composer, fullWidth)
                val nodeConstructor = l1.j_2.b
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.i0()
                }
                A0.c_2.y(composer, l1.j_2.f, columnPolicy)
                A0.c_2.y(composer, l1.j_2.e, localMap)
                val setCompositeKeyHash = l1.j_2.g
                if (composerImpl.O || composerImpl.I() != compoundKey) {
                    U0.s_2.t(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
                }
                A0.c_2.y(composer, l1.j_2.d, materialized)
                val centerHorizontally = M0.c_2.n
                val indicatorModifier = androidx.compose.foundation.layout.a_2.p(
                    HorizontalAlignElement(centerHorizontally), 0.0f, 8f, 0.0f, 0.0f, 13
                )
                val carousel = first as Qc.c_2
                // The indicator count is the size of carousel.b. The position is l3_2.c of third's
                // j(), with bounds 0 and that size. For a list of 4 items, both the count and the
                // upper bound are 4.
                c8_2.a(carousel.b.size, l3_2.c((third as l0.d_2).j(), 0, carousel.b.size), indicatorModifier, 0.0f, 0L, 0L, composer, 0, 56)
                val buttonModifier = androidx.compose.foundation.layout.a_2.l(modifier, 16f)
                val label = nh.x_2.h(composer, 2131952523)
                composerImpl.U(1552047397)
                val secondaryRes = carousel.a
                // carousel.a is an optional resource id. Null gives no secondary text; otherwise
                // the id is converted with toInt() and resolved.
                val secondaryText = if (secondaryRes == null) null else nh.x_2.h(composer, secondaryRes.toInt())
                composerImpl.q(false)
                l6.f_2.c(label, second as (() -> Any?)?, buttonModifier, secondaryText, false, false, 0L, composer, 384, 240)
                composerImpl.q(true)
                return Unit
            }
            12 -> {
                val composer = p1 as A0.m
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as A0.t_2
                    if (composerImpl.y()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                val isProCard: Boolean
                // Variant 12 builds a column with weighted message content, followed by either an
                // S2_2 action or a plain button. isProCard is true only when second's f equals one
                // specific D5.h_2 constant.
                if ((second as E5.a_2).f == D5.h_2.UberProCard) {
                    isProCard = true
                } else {
                    isProCard = false
                }
                val proCardText = nh.x_2.h(composer, 2131953456)
                val composerImpl = composer as A0.t_2
                composerImpl.U(479250858)
                val isAvailable: Boolean
                // isAvailable also needs Mo.l.f to return true for the Context from LocalContext
                // and the text of resource 2131953456. When isProCard is false, && skips that
                // call.
                if (isProCard && Mo.l.f(composerImpl.l(LocalContext) as Context, proCardText)) {
                    isAvailable = true
                } else {
                    isAvailable = false
                }
                composerImpl.q(false)
                val title = nh.x_2.h(composerImpl, 2131951791)
                val name = first as String
                val message: String
                // When isProCard is true, the message is 2131951686 filled with name and the text
                // of 2131951780. Otherwise it is 2131951683 filled with name.
                if (isProCard) {
                    composerImpl.U(1972090007)
                    message = nh.x_2.g(2131951686, arrayOf<Any?>(name, nh.x_2.h(composerImpl, 2131951780)), composerImpl)
                    composerImpl.q(false)
                } else {
                    composerImpl.U(1972302915)
                    message = nh.x_2.g(2131951683, arrayOf<Any?>(name), composerImpl)
                    composerImpl.q(false)
                }
                val columnModifier = h0.c_2.n(modifier)
                val columnPolicy = h0.u_2.a(h0.i_2.c, M0.c_2.m, composerImpl, 0)
                val compoundKey = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = M0.a_2.c(composerImpl, columnModifier)
                val nodeConstructor = l1.j_2.b
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.i0()
                }
                A0.c_2.y(composerImpl, l1.j_2.f, columnPolicy)
                A0.c_2.y(composerImpl, l1.j_2.e, localMap)
                val setCompositeKeyHash = l1.j_2.g
                if (composerImpl.O || composerImpl.I() != compoundKey) {
                    U0.s_2.t(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
                }
                A0.c_2.y(composerImpl, l1.j_2.d, materialized)
                if (!(1.0f > 0.0f)) {
                    i0.a_2.a("invalid weight; must be greater than zero")
                }
                val element = LayoutWeightElement(1.0f, true)
                val padding = 16f
                // The content has weight 1.0f, 16f padding and horizontal centering, and is built
                // by F6.c_2(2, message, title) under key 562809433.
                C5_2.b(
                    androidx.compose.foundation.layout.a_2.l(element, padding), M0.c_2.n, h0.i_2.e, null,
                    I0.j_2.d(562809433, F6.c_2(2, message, title), composerImpl), composerImpl, 25008, 8
                )
                val onEvent = third as (Any?) -> Any?
                if (isAvailable) {
                    // When available, S2_2.b gets Yb.x_2(onEvent, true, 3). Otherwise a padded
                    // button labelled 2131952545 gets Yb.x_2(onEvent, false, 4). Each callback is
                    // rebuilt when onEvent or the isAvailable flag changes.
                    composerImpl.U(-541817262)
                    composerImpl.U(259618763)
                    val clickChanged = composerImpl.h(onEvent) or composerImpl.i(isAvailable)
                    var cachedClick = composerImpl.I()
                    if (clickChanged || cachedClick == empty) {
                        cachedClick = Yb.x_2(onEvent, isAvailable, 3)
                        composerImpl.f0(cachedClick)
                    }
                    val onClick = cachedClick as () -> Any?
                    composerImpl.q(false)
                    S2_2.b(onClick, composerImpl, 0)
                    composerImpl.q(false)
                } else {
                    composerImpl.U(-541623202)
                    val buttonModifier = androidx.compose.foundation.layout.a_2.l(modifier, padding)
                    val buttonLabel = nh.x_2.h(composerImpl, 2131952545)
                    composerImpl.U(259628619)
                    val clickChanged = composerImpl.h(onEvent) or composerImpl.i(isAvailable)
                    var cachedClick = composerImpl.I()
                    if (clickChanged || cachedClick == empty) {
                        cachedClick = Yb.x_2(onEvent, isAvailable, 4)
                        composerImpl.f0(cachedClick)
                    }
                    val onClick = cachedClick as () -> Any?
                    composerImpl.q(false)
                    l6.f_2.c(buttonLabel, onClick, buttonModifier, null, false, false, 0L, composerImpl, 384, 248)
                    composerImpl.q(false)
                }
                composerImpl.q(true)
                return Unit
            }
            13 -> {
                val composer = p1 as A0.m
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as A0.t_2
                    if (composerImpl.y()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                // Variant 13 is a padded button that follows the r6.g_2 held by first. second is a
                // focus value and third the event handler.
                val resultState = first as h0_2
                val result = resultState.value as r6.g_2
                val composerImpl = composer as A0.t_2
                composerImpl.U(40464403)
                // The Boolean holder is recreated with A0.c_2.u when h(result) reports a change.
                // It starts true only when the held value is an r6.f_2. Between such changes, the
                // cached holder is reused.
                val resultChanged = composerImpl.h(result)
                var cachedComplete = composerImpl.I()
                if (resultChanged || cachedComplete == empty) {
                    cachedComplete = A0.c_2.u(resultState.value is r6.f_2)
                    composerImpl.f0(cachedComplete)
                }
                val isComplete: k1_2 = cachedComplete as h0_2
                composerImpl.q(false)
                val buttonModifier = androidx.compose.foundation.layout.a_2.l(modifier, 16f)
                val enabled = isComplete.value as Boolean
                // A true holder gives label 2131952125 and an enabled button; false gives
                // 2131952379 and a disabled button.
                val label = if (isComplete.value as Boolean)
                    b0.v_2.l(composerImpl, 1254693816, 2131952125, composerImpl, false)
                else
                    b0.v_2.l(composerImpl, 1254773362, 2131952379, composerImpl, false)
                composerImpl.U(40480178)
                val focusManager = second as R0.i_2
                val focusChanged = composerImpl.j(focusManager)
                val onEvent = third as (Any?) -> Any?
                val changed = focusChanged or composerImpl.h(onEvent)
                var cachedClick = composerImpl.I()
                if (changed || cachedClick == empty) {
                    // Vc.q_2(focusManager, resultState, onEvent) is rebuilt when the focus value
                    // or onEvent changes, and or makes both checks run.
                    cachedClick = Vc.q_2(focusManager, resultState, onEvent)
                    composerImpl.f0(cachedClick)
                }
                val onClick = cachedClick as () -> Any?
                composerImpl.q(false)
                l6.f_2.c(label, onClick, buttonModifier, null, enabled, false, 0L, composerImpl, 384, 232)
                return Unit
            }
            14 -> {
                val composer = p1 as A0.m
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as A0.t_2
                    if (composerImpl.y()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                // Variant 14 is a column that starts with a 16f spacing call. It then calls y6.m.b
                // for the y6.n_2 in first, with a header from M_2(landingState, onEvent, 0) and a
                // body from ae.b_2(14, section, onEvent). A closing helper given true ends it.
                val columnPolicy = h0.u_2.a(h0.i_2.c, M0.c_2.m, composer, 0)
                val composerImpl = composer as A0.t_2
                val compoundKey = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = M0.a_2.c(composer, modifier)
                val nodeConstructor = l1.j_2.b
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.i0()
                }
                A0.c_2.y(composer, l1.j_2.f, columnPolicy)
                A0.c_2.y(composer, l1.j_2.e, localMap)
                val setCompositeKeyHash = l1.j_2.g
                if (composerImpl.O || composerImpl.I() != compoundKey) {
                    U0.s_2.t(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
                }
                A0.c_2.y(composer, l1.j_2.d, materialized)
                val spacing = 16f
                h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
                val landingState = second as ValsaVexLandingState
                val onEvent = third as (Any?) -> Any?
                val header = I0.j_2.d(-323495603, M_2(landingState, onEvent, 0), composer)
                val section = first as y6.n_2
                y6.m.b(section, 5, header, I0.j_2.d(1601535680, ae.b_2(14, section, onEvent), composer), null, composer, 3512, 48)
                b0.v_2.t(spacing, composer, composerImpl, modifier, true)
                return Unit
            }
            // Variants 15 to 23 forward to the private helpers, each of which runs its own skip
            // test.
            15 -> return pinEntryContent(p1, p2)
            16 -> return editSavingsContent(p1, p2)
            17 -> return savingsIntroContent(p1, p2)
            18 -> return valsaVexStatusContent(p1, p2)
            19 -> return dropdownFieldContent(p1, p2)
            20 -> return addressContent(p1, p2)
            21 -> return topBarContent(p1, p2)
            22 -> return continueButtonContent(p1, p2)
            23 -> return textInputContent(p1, p2)
            else -> {
                val composer = p1 as A0.m
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as A0.t_2
                    if (composerImpl.y()) {
                        composerImpl.O()
                        return Unit
                    }
                }
                // Fallback for any other variant: a sheet shown when d of the V_2 in first is not
                // null. Its header is cd.k_2(24, state, onEvent), its body Ee.t_2(state, onEvent,
                // sheetState, 24), and dismiss is md.w_2(onEvent, 26).
                val state = first as V_2
                val visible = state.d != null
                val onEvent = second as (Any?) -> Any?
                val header = I0.j_2.d(200990349, cd.k_2(24, state, onEvent), composer)
                val sheetState = third as h0_2
                val body = I0.j_2.d(228790233, Ee.t_2(state, onEvent, sheetState, 24), composer)
                val composerImpl = composer as A0.t_2
                composerImpl.U(1013031355)
                val eventChanged = composerImpl.h(onEvent)
                var cachedDismiss = composerImpl.I()
                if (eventChanged || cachedDismiss == empty) {
                    cachedDismiss = md.w_2(onEvent, 26)
                    composerImpl.f0(cachedDismiss)
                }
                val onDismiss = cachedDismiss as () -> Any?
                composerImpl.q(false)
                m6_2.a(visible, header, body, null, onDismiss, composerImpl, 432)
                return Unit
            }
        }
    }
}
