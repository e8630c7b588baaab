/*
 * Shows a title line and then one of two message forms, chosen by showPlainText. When
 * showPlainText is false, the message is an annotated string in which one inserted phrase gets its
 * own span style; when it is true, the message is a single plain text call. invoke receives a
 * composer and a changed value, and may skip all output through y() and O(). Otherwise it opens
 * one layout node, sets its policy, locals, key hash and modifier, emits the children, and closes
 * the node with q(true). Each branch is bracketed by U(key) and q(false), and the two branches use
 * different keys.
 */
package app.events3

import A0.t_2
import app.statements.ui.AccountTypeComponents
import app.theme.ColorTokens
import app.theme.Typography
import app.ui5.TextWithFontAndFamily
import w0.b2_2
import w1.M_2

class ContentDetailsLambda(val showPlainText: Boolean) : Im.n_2 {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as A0.m
        // Only the two low bits of changedArg are tested. A value of 2, together with y()
        // returning true, takes the skip path, so values such as 0 or 3 always rebuild the
        // content.
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as t_2).y()) {
            (composer as t_2).O()
        } else {
            val modifier = M0.o_2.b
            val paddedModifier = androidx.compose.foundation.layout.a_2.m(modifier, 24f, 8f)
            val verticalAlignment = M0.c_2.n
            val measurePolicy = h0.u_2.a(h0.i_2.e, verticalAlignment, composer, 54)
            val composerImpl = composer as t_2
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.n()
            val materializedModifier = M0.a_2.c(composer, paddedModifier)
            val nodeFactory = l1.j_2.b
            // Whichever of m(nodeFactory) or i0() runs, the y calls below come after this branch
            // and apply policy, locals, key hash and modifier in that order.
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.i0()
            }
            A0.c_2.y(composer, l1.j_2.f, measurePolicy)
            A0.c_2.y(composer, l1.j_2.e, localMap)
            val setCompositeKeyHash = l1.j_2.g
            // The key hash is written when O is set or when I() differs from the hash read before
            // the node opened. On a later pass with an unchanged hash, the write is skipped.
            if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
                U0.s_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            A0.c_2.y(composer, l1.j_2.d, materializedModifier)
            val title = AccountTypeComponents.getStringResource(composer, 2131953217)
            val titleColor = ColorTokens.defaultTextColor(composer)
            b2_2.b(title, null, titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    M_2.a(Typography.titleStyle(composer), 0L, 0L, A1.u_2.i, null, null, 0L, null, 0, 0L, null, null, 16777211), composer, 0, 3072,
                    57338)
            if (!showPlainText) {
                // This key and q(false) at the end of the branch bracket the annotated form.
                composerImpl.U(1554894647)
                val textModifier = androidx.compose.foundation.layout.c_2.p(modifier, 168f)
                composerImpl.U(-781122998)
                // Builds an annotated string in which the inserted phrase gets its own span style
                val builder = StringBuilder(16)
                ArrayList<Any?>()
                val ranges = ArrayList<w1.c_2>()
                ArrayList<Any?>()
                val highlighted = AccountTypeComponents.getStringResource(composer, 2131953544)
                val args = arrayOf<Any?>(highlighted)
                val message = AccountTypeComponents.getFormattedString(2131953216, args, composer)
                // For example, if message is "Use Card today" and highlighted is "Card", start is
                // 4 and end is 8. If the phrase is absent, start is -1 and end is its length minus
                // 1.
                val start = message.indexOf(highlighted)
                val end = highlighted.length + start
                builder.append(message)
                val highlightStyle = w1.D_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, H1.l.c, null,
                        61439)
                ranges.add(w1.c_2(highlightStyle, start, end, 8))
                val text = builder.toString()
                val finishedRanges = ArrayList<Any?>(ranges.size)
                val size = ranges.size
                // Every range is finished with the builder's full length, so a 14-character
                // message gives a(14) for each one.
                for (index in 0 until size) {
                    finishedRanges.add(ranges[index].a(builder.length))
                }
                val annotatedText = w1.g_2(text, finishedRanges)
                composerImpl.q(false)
                val textColor = ColorTokens.defaultTextColor(composer)
                val textStyle = Typography.bodyStyle(composer)
                b2_2.c(annotatedText, textModifier, textColor, 0L, 0L, H1.k_2(3), 0L, 0, false, 0, 0, null, null, textStyle, composer, 48, 0, 130552)
                composerImpl.q(false)
            } else {
                // This key differs from the annotated branch, and the plain form adds no span
                // style.
                composerImpl.U(1555960613)
                TextWithFontAndFamily(AccountTypeComponents.getStringResource(composer, 2131952141), null, ColorTokens.defaultTextColor(composer), H1.k_2(3), 0, 0, null, null, null, null, composer, 0,
                        1010)
                composerImpl.q(false)
            }
            // Closes the node opened by Y() above. Both inner brackets have already been closed
            // with q(false) by this point.
            composerImpl.q(true)
        }
        return tm.A_2.a
    }
}
