/*
 * Computes the off-screen x position for a horizontal slide, and its companion object holds
 * Compose screens and value converters. getGoneX pushes a view one scene-root width past the edge
 * chosen by slideEdge, while getGoneY keeps the current y. ShowSystemBarsScreen places
 * SuccessContent in a bottom sheet, and SuccessContent stacks an icon, body text, LinkButton and
 * BottomSection. The same onLinkClick callback is passed down to every link. convertValue and
 * convertEntity turn plain Kotlin values and r1_2 records into n_2 values, recursing into maps,
 * lists and child entries.
 */
package app.ui6

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.confetti.AccountStatusType
import app.statements.ui.LinkTextButton
import app.statements.ui.LinkifiedText
import app.theme.ColorTokens
import app.theme.Typography
import app.theme.borderColor
import app.theme.linkStyle
import app.theme.surfaceColor
import app.ui5.AppBottomSheet
import app.ui5.BodyText
import app.ui5.CloseButton
import app.ui5.TitleText
import com.google.android.gms.internal.measurement.d_2
import com.google.android.gms.internal.measurement.e_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.k_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.r1_2

class ScreenComposer : SlideCalculator {

    /** 0 = left, 1 = start, 2 = right, anything else = end. */
    @JvmField
    var slideEdge: Int = 0

    /**
     * Example with a 1080-wide scene root and translationX 0: edge 0 gives -1080 and edge 2 gives
     * 1080. Edge 1 gives -1080 in left-to-right layout but 1080 in right-to-left, and the default
     * edge mirrors that.
     */
    override fun getGoneX(view: View, sceneRoot: ViewGroup): Float = when (slideEdge) {
        0 -> view.translationX - sceneRoot.width
        1 -> if (sceneRoot.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            view.translationX + sceneRoot.width
        } else {
            view.translationX - sceneRoot.width
        }
        2 -> view.translationX + sceneRoot.width
        else -> if (sceneRoot.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            view.translationX - sceneRoot.width
        } else {
            view.translationX + sceneRoot.width
        }
    }

    /**
     * Keeping translationY means the view leaves only along the x axis.
     */
    override fun getGoneY(view: View, sceneRoot: ViewGroup): Float = view.translationY

    companion object {

        @JvmStatic
        @Composable
        fun SuccessContent(
            onLinkClick: (String) -> Unit,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This string is formatted into the body text below, and LinkButton loads it again
                // for its own text.
                val appName = stringResource(2131951860)
                Spacer(modifier = Modifier.height(24.dp))
                // An 80 dp circular badge with a 2 dp border holds a 48 dp centred icon; the clip
                // comes before the background so the fill stays inside the circle.
                Box(
                    modifier = Modifier
                        .size(80.dp)
                        .clip(CircleShape)
                        .border(2.dp, ColorTokens.borderColor(), CircleShape)
                        .background(ColorTokens.surfaceColor()),
                ) {
                    Image(
                        painter = painterResource(2131231100),
                        contentDescription = null,
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.Center),
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                BodyText(
                    text = stringResource(2131951862, appName),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The same onLinkClick goes to both link areas, so the caller receives the string
                // from whichever link is pressed.
                LinkButton(onLinkClick)
                Spacer(modifier = Modifier.height(24.dp))
                BottomSection(onLinkClick)
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        @JvmStatic
        @Composable
        fun LinkButton(
            onLinkClick: (String) -> Unit,
        ) {
            val appName = stringResource(2131951860)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            ) {
                // Link clicks in the formatted text are forwarded with the string argument that
                // the text component supplies.
                LinkifiedText(
                    text = stringResource(2131951863, appName),
                    onLinkClick = { onLinkClick(it) },
                )
            }
        }

        @JvmStatic
        @Composable
        fun ShowSystemBarsScreen(
            onLinkClick: (String) -> Unit,
            onCloseClicked: () -> Unit,
        ) {
            // The close button goes in the sheet's top bar, separate from the content, and only
            // onCloseClicked is wired to it.
            AppBottomSheet(
                content = {
                    SuccessContent(onLinkClick)
                },
                topBar = {
                    CloseButton(onClick = onCloseClicked)
                },
                insets = AccountStatusType.SystemBars,
            )
        }

        @JvmStatic
        @Composable
        fun BottomSection(
            onLinkClick: (String) -> Unit,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            ) {
                TitleText(text = stringResource(2131953393))
                Spacer(modifier = Modifier.height(8.dp))
                // Uses the theme link style; pressing it forwards the clicked string to
                // onLinkClick.
                LinkTextButton(
                    text = stringResource(2131951885),
                    onClick = { onLinkClick(it) },
                    style = Typography.linkStyle(),
                )
            }
        }

        @JvmStatic
        fun convertEntity(entity: r1_2?): n_2 {
            // A null entity maps to G0, which differs from the H0 that convertValue returns for
            // null.
            if (entity == null) {
                return n_2.G0
            }
            // The branch number is v() minus one, so v() returning 2 selects branch 1 and v()
            // returning 5 selects branch 4; a result of 0 or less, or above 4, throws
            // IllegalArgumentException.
            when (entity.v() - 1) {
                1 -> {
                    if (entity.u()) {
                        return q_2(entity.p())
                    }
                    // When the u() check fails, this branch returns the shared N0 constant,
                    // whereas branches 2 and 3 still build a new value with null.
                    return n_2.N0
                }
                2 -> {
                    if (entity.t()) {
                        return g_2(entity.n())
                    }
                    return g_2(null)
                }
                3 -> {
                    if (entity.s()) {
                        return e_2(entity.r())
                    }
                    return e_2(null)
                }
                4 -> {
                    val values = ArrayList<n_2>()
                    // Each child from q() is converted recursively, keeping its order, and the
                    // list is paired with the o() result.
                    for (child in entity.q()) {
                        values.add(convertEntity(child))
                    }
                    val name = entity.o()
                    return o_2(name, values)
                }
                else -> throw IllegalArgumentException("Unknown type found. Cannot convert entity")
            }
        }

        @JvmStatic
        fun convertValue(value: Any?): n_2 {
            // Checks run in this order, so a Map is tested before a List, and any type that
            // matches none, such as a Float or a Set, reaches the final throw.
            if (value == null) {
                return n_2.H0
            }
            if (value is String) {
                return q_2(value)
            }
            if (value is Double) {
                return g_2(value)
            }
            // Long and Int are widened to Double, so 3 and 3L both end up in the same numeric form
            // as 3.0.
            if (value is Long) {
                return g_2(value.toDouble())
            }
            if (value is Int) {
                return g_2(value.toDouble())
            }
            if (value is Boolean) {
                return e_2(value)
            }
            if (value is Map<*, *>) {
                val result = k_2()
                // Each value is converted even when its key is null, but null keys are then
                // dropped; nested maps and lists recurse.
                for (key in value.keys) {
                    val converted = convertValue(value[key])
                    if (key != null) {
                        // non-string keys are stored under their string form
                        val name = if (key !is String) key.toString() else key
                        // An Int key 5 therefore lands under the name "5".
                        result.g(name, converted)
                    }
                }
                return result
            }
            if (value !is List<*>) {
                throw IllegalArgumentException("Invalid value type")
            }
            // Each list item is converted recursively and passed to t together with the current
            // n() result, in list order.
            val list = d_2()
            for (item in value) {
                val converted = convertValue(item)
                list.t(list.n(), converted)
            }
            return list
        }
    }
}
