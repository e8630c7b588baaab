/*
 * Lays out a top bar as a row: optional leading content, then a box that stacks the optional title
 * content over a full-width inner row. In that inner row the body takes all remaining width
 * through weight 1, with trailing content after it.
 */
package app.ui.appbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.drawing.WalletCoordinatorArgs
import app.ui5.CoordinatorContent

class TopBarContent(
    private val modifier: Modifier,
    private val leadingContent: @Composable (() -> Unit)?,
    private val titleContent: @Composable (() -> Unit)?,
    private val hasLeading: Boolean,
    private val colors: WalletCoordinatorArgs,
    private val trailingContent: @Composable (() -> Unit)?,
    private val bodyContent: @Composable RowScope.() -> Unit
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        // The full-width modifier comes first and the caller's modifier is chained after it, so
        // the caller's settings apply on top.
        Row(
            modifier = h0.c_2.i(Modifier.fillMaxWidth())
                .then(modifier)
        ) {
            leadingContent?.invoke()
            Box(modifier = Modifier) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Only when hasLeading is true is the body wrapped in CoordinatorContent with
                    // the given colors; otherwise a plain weighted Row holds it.
                    if (hasLeading) {
                        CoordinatorContent(
                            modifier = Modifier.weight(1.0f, fill = true),
                            colors = colors
                        ) {
                            // Passing this@Row runs the body in the inner Row's scope, so weight
                            // modifiers inside the body still refer to that row.
                            bodyContent(this@Row)
                        }
                    } else {
                        Row(modifier = Modifier.weight(1.0f, fill = true)) {
                            bodyContent()
                        }
                    }
                    // Emitted after the weighted body, so it sits at the row's end.
                    trailingContent?.invoke()
                }
                titleContent?.invoke()
            }
        }
    }
}
