package app.evvatia

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.content.ShowEmptyContent
import app.content.ShowErrorContent

/** Content lambdas showing the error content and the empty content. */
internal object ContentLambda {
    /**
     * FIRST shows the error content, SECOND the empty content; callers pick by name, so keep the
     * order fixed.
     */
    val FIRST: @Composable ColumnScope.() -> Unit = {
        ShowErrorContent()
    }

    val SECOND: @Composable ColumnScope.() -> Unit = {
        ShowEmptyContent()
    }
}
