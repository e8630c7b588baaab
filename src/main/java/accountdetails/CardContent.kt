/*
 * Builds the card section of the account details screen as a composable lambda. An outer column
 * holds a padded inner column with a headline and body text, then a divider. After the divider
 * comes either an embedded web view showing card details or, when webView is null, an account
 * number section. Both columns go through the same sequence of composer calls, and their two node
 * openings are later followed by q(true) calls, the inner one first.
 */
package accountdetails

import android.content.Context
import android.webkit.WebView
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.alleria.models.api.wallet.CardAccount
import common.CardDetailsWebView
import common.localizedString
import kotlin.Function1
import kotlin.Function3
import app.wallet4.AccountButtonState
import theme.backgroundColor
import theme.dividerColor
import ui.AccountNumberSection
import ui.BodyText
import ui.HeadlineText
import util.loadAssetText

/**
 * Inputs for the rendering. cardNumber and showDetails reach only the web view, while isEnabled,
 * buttonState and onAction reach only the account number section.
 */
class CardContent(
    val webView: WebView?,
    val cardAccount: CardAccount,
    val cardNumber: String,
    val showDetails: Boolean,
    val isEnabled: Boolean,
    val buttonState: AccountButtonState,
    val onAction: Function1<Any, Unit>
) : Function3<h0.w_2, A0.m, Int, Unit> {
    /**
     * Renders nothing when (changed and 17) equals 16 and y() returns true, and calls O() instead;
     * for example changed = 16 passes the mask test, while 17 or 0 give 17 and 0 and always
     * render.
     */
    override fun invoke(scope: h0.w_2, composer: A0.m, changed: Int): Unit {
        if ((changed and 17) == 16) {
            val composerImpl = composer as A0.t_2
            if (composerImpl.y()) {
                composerImpl.O()
                return Unit
            }
        }
        // Every later modifier chain starts from this base value: both columns, the body text, the
        // divider and both trailing blocks.
        val modifier = M0.o_2.b
        val verticalArrangement = h0.i_2.c
        val startAlignment = M0.c_2.m
        // Both columns get their measure value from the same arrangement and alignment, so they
        // differ only in the modifier applied to them.
        val rowMeasure = h0.u_2.a(
            verticalArrangement,
            startAlignment,
            composer,
            0
        )
        // Outer column layout node
        val outerComposer = composer as A0.t_2
        // keyHash is captured before the node is opened and compared with I() below to decide
        // whether the key setter must run.
        val keyHash = outerComposer.P
        val localMap = outerComposer.n()
        val modifier2 = M0.a_2.c(composer, modifier)
        val nodeFactory = l1.j_2.b
        outerComposer.Y()
        // When O is true a new node is built from nodeFactory; otherwise i0() is called, and the
        // setters below run in both cases.
        if (outerComposer.O) {
            outerComposer.m(nodeFactory)
        } else {
            outerComposer.i0()
        }
        val setMeasure = l1.j_2.f
        A0.c_2.y(composer, setMeasure, rowMeasure)
        val setLocals = l1.j_2.e
        A0.c_2.y(composer, setLocals, localMap)
        val setKeyHash = l1.j_2.g
        // The key hash setter runs only on the O path or when I() differs from the captured
        // keyHash, while the other setters run every time.
        if (outerComposer.O || outerComposer.I() != keyHash) {
            U0.s_2.t(
                keyHash,
                outerComposer,
                keyHash,
                setKeyHash
            )
        }
        val setModifier = l1.j_2.d
        A0.c_2.y(composer, setModifier, modifier2)
        // The inner column's modifier is c_2.d(modifier, 1.0f) followed by a_2.l(..., 24).
        val paddedModifier = androidx.compose.foundation.layout.a_2.l(
            androidx.compose.foundation.layout.c_2.d(
                modifier,
                1.0f
            ),
            24
        )
        val rowMeasure2 = h0.u_2.a(
            verticalArrangement,
            startAlignment,
            composer,
            0
        )
        // Inner padded column layout node
        val innerComposer = composer as A0.t_2
        // Repeats the outer node's sequence with the inner values, reusing nodeFactory and the
        // setter references read above.
        val keyHash2 = innerComposer.P
        val localMap2 = innerComposer.n()
        val modifier3 = M0.a_2.c(composer, paddedModifier)
        innerComposer.Y()
        if (innerComposer.O) {
            innerComposer.m(nodeFactory)
        } else {
            innerComposer.i0()
        }
        A0.c_2.y(composer, setMeasure, rowMeasure2)
        A0.c_2.y(composer, setLocals, localMap2)
        if (innerComposer.O || innerComposer.I() != keyHash2) {
            U0.s_2.t(
                keyHash2,
                innerComposer,
                keyHash2,
                setKeyHash
            )
        }
        A0.c_2.y(composer, setModifier, modifier3)
        HeadlineText(
            localizedString(composer, 2131953517),
            null,
            0,
            null,
            0,
            0,
            null,
            null,
            null,
            composer,
            0,
            1022
        )
        BodyText(
            b0.v_2.m(
                modifier,
                8,
                composer,
                2131952390,
                composer
            ),
            null,
            0,
            null,
            0,
            0,
            null,
            null,
            null,
            composer,
            0,
            1022
        )
        val contentComposer = composer as A0.t_2
        // Comes after the inner column's children, so the divider and trailing blocks are emitted
        // after the inner column.
        contentComposer.q(true)
        val dividerModifier = androidx.compose.foundation.layout.c_2.d(
            androidx.compose.foundation.layout.c_2.e(modifier, 1),
            1.0f
        )
        w0.l1_2.g(
            0.0f,
            6,
            2,
            dividerColor(composer),
            composer,
            dividerModifier
        )
        // Each trailing block sits between a U call with its own key and a q(false) call, and both
        // calls run whether or not the block emits anything.
        contentComposer.U(-1225241444)
        val shape = T0.n_2.a
        if (webView != null) {
            // The Context comes from the composer's local lookup. When getAssets() returns null,
            // null asset text is passed on instead of loaded text.
            val context = contentComposer.l(AndroidCompositionLocals_androidKt.b) as Context
            val assetManager = context.getAssets()
            val assetText = if (assetManager != null) loadAssetText(assetManager) else null
            // The WebView's own background comes from a color resource, separately from the
            // backgroundColor used in the modifier and the arguments.
            webView.setBackgroundColor(
                context.getColor(
                    2131099707
                )
            )
            val webViewModifier = androidx.compose.foundation.a_2.b(
                modifier,
                backgroundColor(composer),
                shape
            )
            CardDetailsWebView(
                cardAccount.cardId,
                cardNumber,
                assetText,
                showDetails,
                webView,
                webViewModifier,
                backgroundColor(composer),
                true,
                composer,
                100666368,
                0
            )
        }
        contentComposer.q(false)
        contentComposer.U(-1225241206)
        val fallbackShape = T0.n_2.a
        // This condition is the opposite of the web view block's, so exactly one of the two blocks
        // emits content.
        if (webView == null) {
            val fallbackModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.d(
                    modifier,
                    1.0f
                ),
                backgroundColor(composer),
                fallbackShape
            )
            // Actions from this section reach onAction, the callback supplied to CardContent.
            AccountNumberSection(
                cardAccount.cardId,
                isEnabled,
                buttonState,
                onAction,
                fallbackModifier,
                composer,
                0
            )
        }
        contentComposer.q(false)
        // Final q(true), which comes after the outer column's content.
        contentComposer.q(true)
        return Unit
    }
}
