/*
 * Draws a terms card as a Function3: a box holding either the local action content or the web view
 * showing url, followed by a thin divider only when showTitle is true. The second argument must be
 * an A0.t_2 for the cast.
 */
package app.terms2

import android.webkit.WebView
import app.statements.ui.ShowThinDivider
import app.statements.ui.TermsComposables
import h0.w_2

class TermsCardContent(
    private val useLocalContent: Boolean,
    private val closeAction: (RetryAction) -> Unit,
    private val webView: WebView,
    private val url: String,
    private val showTitle: Boolean,
) : Function3<w_2, A0.m, Int, Unit> {

    override fun invoke(p1: w_2, p2: A0.m, p3: Int) {
        val composer = p2 as A0.t_2
        val flag1 = p3 and 17
        // When p3 masked with 17 equals 16 and composer.y() is true, only composer.O() runs and
        // nothing is drawn on this call.
        if (flag1 == 16 && composer.y()) {
            composer.O()
        } else {
            // Box filling the card, holding either the action content or the web content.
            val boxModifier = androidx.compose.foundation.layout.c_2.c
            val mc = h0.o_2.d(M0.c_2.a, false)
            val flagB2 = composer.P
            val cr = composer.n()
            val modifier = M0.a_2.c(composer, boxModifier)
            val cf = l1.j_2.b
            composer.Y()
            if (composer.O) {
                composer.m(cf)
            } else {
                composer.i0()
            }
            A0.c_2.y(composer, l1.j_2.f, mc)
            A0.c_2.y(composer, l1.j_2.e, cr)
            val setImpl = l1.j_2.g
            // flagB2 is written again only when composer.O is set or composer.I() no longer equals
            // it.
            if (composer.O || composer.I() != flagB2) {
                U0.s_2.t(flagB2, composer, flagB2, setImpl)
            }
            A0.c_2.y(composer, l1.j_2.d, modifier)
            // useLocalContent picks the content. Each branch opens with U under its own key, and
            // the q(false) after the branch closes it.
            if (useLocalContent) {
                composer.U(1265333104)
                TermsComposables.ActionContent(
                    closeAction,
                    composer,
                    0,
                )
            } else {
                composer.U(1265407225)
                TermsComposables.WebContent(webView, url, showTitle, composer, 0)
            }
            composer.q(false)
            // The divider group is opened even when showTitle is false, so the q(false) that
            // follows always has a matching U.
            composer.U(1287751794)
            if (showTitle) {
                ShowThinDivider(0.0f, 0, 7, 0L, composer, null)
            }
            composer.q(false)
            composer.q(true)
        }
    }
}
