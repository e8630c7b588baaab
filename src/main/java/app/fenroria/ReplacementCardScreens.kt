/*
 * Two functions that take a composer and a changed value. showInfoSection nests an icon box, a
 * spacer and a column holding title and message inside an outer node. showShippingEstimateScreen
 * passes three wrapped contents to AppBottomSheet. Each starts with W(key) and builds a dirty mask
 * from changed plus per-argument bits chosen by h or j. It calls only O() when the masked bits
 * match a fixed value and y() is true. On both paths it then reads s(), and if the result is not
 * null, stores in its d field an object built from the same arguments and the original changed
 * value.
 */
package app.fenroria

import A0.t_2
import app.directdeposit.share.ComposeBlockLambda
import app.scopes.ReplacementCardConfirmContent
import app.theme.ColorTokens
import app.theme.Typography
import app.ui5.AppBottomSheet
import app.ui5.TextWithFontAndFamily
import com.alleria.models.api.wallet.ShippingInfo
import w0.b2_2
import w1.M_2

// Row with a clock icon followed by a title and a message below it
fun showInfoSection(title: String, message: String, composer: A0.m, changed: Int) {
    val composerImpl = composer as t_2
    composerImpl.W(355739341)
    // With changed 0 and both h calls false, dirty is 2 or 16, which is 18, and 18 and 0x13 is 18,
    // so the skip path is possible. If h(title) is true, dirty is 20, the masked value is 16, and
    // the content is rebuilt.
    val dirty = changed or (if (composerImpl.h(title)) 4 else 2) or (if (composerImpl.h(message)) 32 else 16)
    if ((dirty and 0x13) == 18 && composerImpl.y()) {
        composerImpl.O()
    } else {
        val verticalAlignment = M0.c_2.k
        val modifier = M0.o_2.b
        val rowPolicy = h0.f0_2.a(h0.i_2.a, verticalAlignment, composerImpl, 48)
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.n()
        val rowModifier = M0.a_2.c(composerImpl, modifier)
        val nodeFactory = l1.j_2.b
        // The outer node, the box and the column each go through this same open, apply policy,
        // locals, key hash, modifier sequence, sharing nodeFactory and the setter values.
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.i0()
        }
        val setMeasurePolicy = l1.j_2.f
        A0.c_2.y(composerImpl, setMeasurePolicy, rowPolicy)
        val setLocals = l1.j_2.e
        A0.c_2.y(composerImpl, setLocals, rowLocals)
        val setCompositeKeyHash = l1.j_2.g
        if (composerImpl.O || composerImpl.I() != rowKeyHash) {
            U0.s_2.t(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
        }
        val setModifier = l1.j_2.d
        A0.c_2.y(composerImpl, setModifier, rowModifier)
        val iconBoxModifier = androidx.compose.foundation.layout.c_2.l(modifier, 24f)
        val boxPolicy = h0.o_2.d(M0.c_2.e, false)
        val boxKeyHash = composerImpl.P
        val boxLocals = composerImpl.n()
        val boxModifier = M0.a_2.c(composerImpl, iconBoxModifier)
        // The box is opened inside the outer node and closed by q(true) right after the icon,
        // before the spacer and column are added.
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.i0()
        }
        A0.c_2.y(composerImpl, setMeasurePolicy, boxPolicy)
        A0.c_2.y(composerImpl, setLocals, boxLocals)
        if (composerImpl.O || composerImpl.I() != boxKeyHash) {
            U0.s_2.t(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
        }
        A0.c_2.y(composerImpl, setModifier, boxModifier)
        val icon = nh.u_2.m(2131231057, 0, composerImpl)
        w0.i0_2.a(icon, null, null, ColorTokens.highlightColor(composerImpl), composerImpl, 48, 4)
        composerImpl.q(true)
        // Spacer of 16 between the icon box and the column.
        h0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.p(modifier, 16f))
        val columnPolicy = h0.u_2.a(h0.i_2.c, M0.c_2.m, composerImpl, 0)
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.n()
        val columnModifier = M0.a_2.c(composerImpl, modifier)
        composerImpl.Y()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.i0()
        }
        A0.c_2.y(composerImpl, setMeasurePolicy, columnPolicy)
        A0.c_2.y(composerImpl, setLocals, columnLocals)
        if (composerImpl.O || composerImpl.I() != columnKeyHash) {
            U0.s_2.t(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
        }
        A0.c_2.y(composerImpl, setModifier, columnModifier)
        val titleStyle = M_2.a(Typography.labelStyle(composerImpl), 0L, 0L, A1.u_2.i, null, null, 0L, null, 0, 0L, null, null, 16777211)
        // dirty and 0xe passes on the title's bit, 2 or 4, plus bit 3 from changed.
        b2_2.b(title, null, ColorTokens.highlightColor(composerImpl), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, dirty and 0xe, 0,
                65530)
        h0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.e(modifier, 4f))
        // (dirty shr 3) and 0xe moves the message's bit, 16 or 32, down to 2 or 4, the same
        // positions the title's bit used.
        TextWithFontAndFamily(message, null, 0L, null, 0, 0, null, null, null, null, composerImpl, (dirty shr 3) and 0xe, 1022)
        // The two closes end the column and then the outer node; the box was closed earlier.
        composerImpl.q(true)
        composerImpl.q(true)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        // The stored object gets changed rather than dirty, so bits added by the h checks are not
        // kept.
        scope.d = ReplacementCardConfirmContent(changed, 2, title, message)
    }
}

fun showShippingEstimateScreen(
    shippingEstimate: ShippingInfo.ShippingTimeBusinessDayRange,
    onCloseClicked: Im.a_2,
    onActivateCardClicked: Im.a_2,
    onContinueClicked: Im.a_2,
    composer: A0.m,
    changed: Int
) {
    val composerImpl = composer as t_2
    composerImpl.W(451503239)
    // With all four j calls false, dirty is 2, 16, 128 and 1024 combined, which is 1170. Masking
    // with 0x493 keeps 1170, so the skip path is possible. A true j for shippingEstimate gives
    // 1172, which masks to 1168, and the content is rebuilt.
    val dirty = changed or (if (composerImpl.j(shippingEstimate)) 4 else 2) or (if (composerImpl.j(onCloseClicked)) 32 else 16) or
            (if (composerImpl.j(onActivateCardClicked)) 256 else 128) or (if (composerImpl.j(onContinueClicked)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && composerImpl.y()) {
        composerImpl.O()
    } else {
        // onActivateCardClicked goes only into ShippingEstimateContent, while onCloseClicked and
        // onContinueClicked each get their own wrapped slot with its own key.
        AppBottomSheet(I0.j_2.d(-526753646, ShippingEstimateContent(shippingEstimate, onActivateCardClicked), composerImpl), null, false,
                I0.j_2.d(910831807, RetryAction(onCloseClicked), composerImpl),
                I0.j_2.d(-1129843298, CardLockStateAction(onContinueClicked), composerImpl), null, 0L, null, null, null, 0.0f, composerImpl, 27654,
                0, 2022)
    }
    val scope = composerImpl.s()
    if (scope != null) {
        // The original changed value and all four arguments are kept, in the same order as the
        // parameters.
        scope.d = ComposeBlockLambda(shippingEstimate, onCloseClicked, onActivateCardClicked, onContinueClicked, changed, 8)
    }
}
