/*
 * Defines two reusable lazy-item content lambdas. One is a fixed 48dp blank spacer. The other is a
 * full-width row that centres a loading indicator with 16dp padding. Because they are values
 * rather than functions, they can be passed straight to a LazyListScope item call.
 */
package app.rewards.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.statements.ui.ShowLoadingIndicator

internal val SPACER_CONTENT: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(48.dp))
}

internal val ROW_CONTENT: @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ShowLoadingIndicator(
            modifier = Modifier.padding(16.dp),
        )
    }
}
