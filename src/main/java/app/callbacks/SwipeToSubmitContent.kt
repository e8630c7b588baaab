/*
 * Emits the screen body as a run of composable texts: two headline lines, a captioned amount
 * formatted as dollars, an optional block of captioned rows, and a captioned message supplied by
 * the caller. The amount is formatted twice with the same arguments, so when showDetails is false
 * it appears in two places.
 */
package app.callbacks

import app.statements.ui.AccountTypeComponents
import app.statements.ui.HashCombiner
import app.text3.CurrencyFormat
import app.ui4.SupportScreensKt
import app.ui5.TextStyles

// Body of the swipe-to-submit screen; the extra amount rows appear only when showDetails is false.
class SwipeToSubmitContent(
    @JvmField val showDetails: Boolean,
    @JvmField val amount: Double,
    @JvmField val message: String
) : Function3<h0.w_2, A0.m, Int, Unit> {

    override fun invoke(scope: h0.w_2, composer: A0.m, changed: Int) {
        // Skips only when changed masked with 0x11 equals 16 and the composer's y() is true.
        if (((changed and 0x11) == 16) && (composer as A0.t_2).y()) {
            (composer as A0.t_2).O()
        } else {
            // The single slot is filled with another resource string before the formatted text is
            // built.
            val formatArgs = arrayOfNulls<Any>(1)
            val modifier = M0.o_2.b
            val padding = 16f
            TextStyles.TextWithFontWeightAndShape(b0.v_2.m(modifier, padding, composer, 2131953379, composer), androidx.compose.foundation.layout.a_2.n(modifier, padding, 0f, 2), 0L, null, 0, 0, null, null, null, composer, 48, 1020)
            formatArgs[0] = b0.v_2.m(modifier, padding, composer, 2131951792, composer)
            TextStyles.TextWithLetterSpacing(AccountTypeComponents.getFormattedString(2131953380, formatArgs, composer), androidx.compose.foundation.layout.a_2.n(modifier, padding, 0f, 2), 0L, null, 0, 0, null, null, null, composer, 48, 1020)
            SupportScreensKt.UppercaseCaption(b0.v_2.m(modifier, 24f, composer, 2131951767, composer), null, composer, 0, 2)
            val gap = 8f
            h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, gap))
            // true is passed to formatDollars here and in the optional rows alike, so both amounts
            // render the same way.
            SupportScreensKt.BodyText(CurrencyFormat.formatDollars(amount, true), null, composer, 0)
            val composerImpl = composer as A0.t_2
            // The fixed key passed to U before the branch and the endGroupWithSpacer call after it
            // bracket the optional rows. Keep them paired whichever way showDetails goes.
            composerImpl.U(-2109272415)
            if (!showDetails) {
                SupportScreensKt.UppercaseCaption(b0.v_2.m(modifier, padding, composer, 2131953438, composer), null, composer, 0, 2)
                SupportScreensKt.BodyText(b0.v_2.m(modifier, gap, composer, 2131952496, composer), null, composer, 0)
                SupportScreensKt.UppercaseCaption(b0.v_2.m(modifier, padding, composer, 2131952586, composer), null, composer, 0, 2)
                h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, gap))
                SupportScreensKt.BodyText(CurrencyFormat.formatDollars(amount, true), null, composer, 0)
            }
            HashCombiner.endGroupWithSpacer(padding, composer, composerImpl, modifier, false)
            SupportScreensKt.UppercaseCaption(AccountTypeComponents.getStringResource(composer, 2131952585), null, composer, 0, 2)
            h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, gap))
            // The caller's message is passed to BodyText unchanged, as the last element.
            SupportScreensKt.BodyText(message, null, composer, 0)
        }
    }
}
