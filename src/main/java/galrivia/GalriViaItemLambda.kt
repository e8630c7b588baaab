/*
 * Factories that close over their arguments and return composable lambdas for a list header, a
 * toggle row and an icon card. Each call builds a new lambda instance, and the arguments are fixed
 * at that moment. The exception is the toggle's checked flag, which comes in when the content is
 * invoked.
 */
package galrivia

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.iconTint
import app.ui5.LabelText
import app.ui5.PendingRewardsHeader
import app.util.ifTrue
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingEvent
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingViewState
import com.alleria.wallet.valsavex.impl.landing.ValsaVexToggleRow
import com.alleria.wallet.valsavex.impl.landing.ToggleClickAction

/** Header item of the pending rewards section. */
fun pendingSummaryComposable(
    contentValues: GalriViaContentValues,
    hasCustomRewardsProgram: Boolean,
    onEvent: (GalriViaEvent) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    PendingRewardsHeader(contentValues.pendingHeaderMonth, hasCustomRewardsProgram, onEvent)
}

/**
 * The checked flag is a parameter of the returned content, not a captured value, so one lambda
 * serves both toggle states; availability is read from state on each composition.
 */
fun valsaVexToggleContent(
    state: ValsaVexLandingViewState,
    onEvent: (ValsaVexLandingEvent) -> Unit,
    isEnabled: Boolean
): @Composable (Boolean) -> Unit = { checked ->
    val onClick = remember(checked, onEvent, isEnabled) {
        // The click action is rebuilt only when checked, onEvent or isEnabled changes, so
        // recompositions with the same three values reuse the same instance.
        ToggleClickAction(onEvent, checked, isEnabled)
    }
    ValsaVexToggleRow(state.isToggleAvailable, checked, onClick)
}

/** Card row with an icon and a label; a selected card shows a tinted check icon. */
fun iconTextCardContent(
    iconRes: Int?,
    text: String,
    isSelected: Boolean
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(16.dp).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A selected card always uses one fixed drawable id; otherwise iconRes is used, and a
        // second fixed id stands in when iconRes is null.
        Image(
            painter = painterResource(if (isSelected) 2131231060 else iconRes ?: 2131231089),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            colorFilter = ifTrue(isSelected, ColorFilter.tint(AppTheme.iconTint))
        )
        // The fixed 10dp gap, together with the 20dp icon, sets the label's starting offset.
        Spacer(Modifier.width(10.dp))
        // Weight 1f inside the Row gives the label all width left after the icon and spacer, so
        // long text is constrained instead of pushing the row wider.
        LabelText(text, Modifier.weight(1f))
    }
}
