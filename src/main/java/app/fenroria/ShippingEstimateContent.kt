/*
 * Supplies the first content slot that showShippingEstimateScreen gives to AppBottomSheet. invoke
 * casts its three arguments and calls only O() when changed masked with 0x11 equals 16 and y()
 * returns true. Otherwise it opens one layout node and fills it in a fixed order: a title with top
 * spacing, a spacer, the business-day range formatted into text, two showInfoSection rows, a
 * button tied to onActivateCardClicked, and a final spacerAndEnd call. The spacing values 16, 24,
 * 32, 12 and 40 are passed directly into these calls.
 */
package app.fenroria

import A0.t_2
import app.drawing.ParcelListReader
import app.statements.ui.AccountTypeComponents
import app.ui5.AppButton
import app.ui5.TextWithFontWeightAndShape
import app.ui5.TextWithLetterSpacing
import com.alleria.models.api.wallet.ShippingInfo

class ShippingEstimateContent(
    val shippingEstimate: ShippingInfo.ShippingTimeBusinessDayRange,
    val onActivateCardClicked: Im.a_2
) : Im.o_2 {

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scopeArg as h0.w_2
        val composer = composerArg as A0.m
        val changed = (changedArg as Number).toInt()
        // For example, changed 16 masks to 16 and may skip, while 17 or 0 always rebuilds.
        if ((changed and 0x11) == 16 && (composer as t_2).y()) {
            (composer as t_2).O()
        } else {
            val modifier = M0.o_2.b
            val spacing = 16f
            val paddedModifier = androidx.compose.foundation.layout.a_2.n(modifier, spacing, 0.0f, 2)
            val measurePolicy = h0.u_2.a(h0.i_2.c, M0.c_2.m, composer, 0)
            val composerImpl = composer as t_2
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.n()
            val materializedModifier = M0.a_2.c(composer, paddedModifier)
            val nodeFactory = l1.j_2.b
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.i0()
            }
            A0.c_2.y(composer, l1.j_2.f, measurePolicy)
            A0.c_2.y(composer, l1.j_2.e, localMap)
            val setCompositeKeyHash = l1.j_2.g
            if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
                U0.s_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            A0.c_2.y(composer, l1.j_2.d, materializedModifier)
            val title = AccountTypeComponents.getStringResource(composer, 2131953185)
            val largeSpacing = 24f
            val titleModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, largeSpacing, 0.0f, 0.0f, 13)
            // The array is created here but filled only after the title and range text are
            // emitted, so its single slot holds the string from spacedStringResource.
            val paymentTitleArgs = arrayOfNulls<Any>(1)
            TextWithFontWeightAndShape(title, titleModifier, 0L, null, 0, 0, null, null, null, composer, 48, 1020)
            h0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
            val dateArgs = arrayOfNulls<Any>(2)
            val estimate = shippingEstimate
            // start fills the first format argument and end fills the second.
            dateArgs[0] = estimate.start
            dateArgs[1] = estimate.end
            TextWithLetterSpacing(AccountTypeComponents.getFormattedString(2131953180, dateArgs, composer), null, 0L, null, 0, 0, null, null, null, composer, 0, 1022)
            paymentTitleArgs[0] = ParcelListReader.spacedStringResource(modifier, 32f, composer, 2131951780, composer)
            // Both rows pass 0 as changed, so their dirty bits come only from their own h checks.
            // Both messages use the same resource string as their single format argument.
            showInfoSection(AccountTypeComponents.getFormattedString(2131953183, paymentTitleArgs, composer), AccountTypeComponents.getFormattedString(2131953181, arrayOf<Any?>(AccountTypeComponents.getStringResource(composer, 2131951780)), composer), composer, 0)
            showInfoSection(ParcelListReader.spacedStringResource(modifier, largeSpacing, composer, 2131953184, composer), AccountTypeComponents.getFormattedString(2131953182, arrayOf<Any?>(AccountTypeComponents.getStringResource(composer, 2131951780)), composer), composer,
                    0)
            val buttonText = ParcelListReader.spacedStringResource(modifier, 12f, composer, 2131951709, composer)
            // Mask 13 keeps only the top value, giving 40 of top padding above the button.
            val buttonModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 40f, 0.0f, 0.0f, 13)
            // The button receives onActivateCardClicked as its click argument.
            AppButton(buttonText, onActivateCardClicked, buttonModifier, false, null, null, false, false, null, false, composer, 384, 1016)
            // Last call in the node, given largeSpacing 24 and true.
            ParcelListReader.spacerAndEnd(largeSpacing, composer, composerImpl, modifier, true)
        }
        return tm.A_2.a
    }
}
