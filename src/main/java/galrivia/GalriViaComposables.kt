/*
 * Top-level composable lambdas serve as fixed list items and as tour content. They hold no state
 * and capture nothing, so each is one shared instance that is reused wherever it is passed to
 * item(content = ...). Three of them draw the same 24dp spacer under different names. The list
 * builder in GalriViaNavigation.kt decides where each one appears.
 */
package galrivia

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui5.GalriViaFootnote
import app.ui5.EmptyPendingRewards
import app.ui5.TextWithLetterSpacing
import app.ui5.TextWithOverflow

/** Tour content explaining the rewards earned by month. */
val historyHeaderComposable: @Composable ColumnScope.() -> Unit = {
    TextWithOverflow(stringResource(R.string.rewards_earned_by_month_header))
    Spacer(Modifier.height(16.dp))
    TextWithLetterSpacing(stringResource(R.string.rewards_earned_by_month_description))
    Spacer(Modifier.height(8.dp))
    TextWithLetterSpacing(stringResource(R.string.rewards_earn_history_desc))
}

/** Shown when there are no pending rewards. */
val firstItemComposable: @Composable LazyItemScope.() -> Unit = {
    EmptyPendingRewards(null)
}

/** Spacer between list sections. */
val pendingSpacerComposable: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(24.dp))
}

/** Spacer between list sections. */
val sectionDividerComposable: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(24.dp))
}

/**
 * Draws the footnote; historyItemsComposable places it first in the past-years section, above the
 * year rows.
 */
val pendingFootnoteComposableLambda: @Composable LazyItemScope.() -> Unit = {
    GalriViaFootnote()
}

/** Spacer between list sections. */
val notEligibleErrorComposableLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(24.dp))
}
