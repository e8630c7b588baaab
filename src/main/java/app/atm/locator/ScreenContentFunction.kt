/*
 * Supplies reusable composable slots for the ATM locator map: a cluster header, list spacers, an
 * icon block for animated content and an empty-state message. All but the cluster header are
 * lambdas with a receiver scope, so they can only be invoked where that scope is provided,
 * typically as slot arguments to other composables.
 */
package app.atm.locator

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.map.cluster.MapCluster
import app.theme.AppTheme
import app.theme.outline
import app.ui.base.MapEmptyStateScope
import app.ui5.ClusterHeader
import app.ui5.ContentBlockMapper
import app.ui5.TextWithFontAndFamily
import app.ui5.TextWithFontAndStyle

// Header for a map cluster: its size and the name of the ATM of its first item.
val clusterHeaderContent: @Composable (cluster: MapCluster<AtmMarker>) -> Unit = { cluster ->
    ClusterHeader(
        size = cluster.size,
        atmName = cluster.items.firstOrNull()?.atm?.name,
    )
}
/**
 * An 8.dp gap; the LazyItemScope receiver limits it to lazy list item slots.
 */
val spacerSmall: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(8.dp))
}
/**
 * Same as spacerSmall, with a 16.dp gap.
 */
val spacerMedium: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(16.dp))
}

val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(modifier = Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.height(8.dp))
        // A null contentDescription makes accessibility services skip the icon, whose painter is
        // loaded by a numeric resource id.
        ContentBlockMapper.Icon(
            icon = painterResource(id = 2131231061),
            contentDescription = null,
        )
    }
}

/**
 * Two centered lines in the outline color, a bold title cut to one line and then an unlimited
 * subtitle, laid out by the enclosing MapEmptyStateScope.
 */
val mapEmptyStateContent: @Composable MapEmptyStateScope.() -> Unit = {
    TextWithFontAndStyle(
        text = stringResource(id = SV2strings.atm_map_empty_title),
        color = AppTheme.outline,
        textAlign = TextAlign.Center,
        maxLines = 1,
        fontWeight = FontWeight.Bold,
    )
    TextWithFontAndFamily(
        text = stringResource(id = SV2strings.atm_map_empty_subtitle),
        color = AppTheme.outline,
        textAlign = TextAlign.Center,
    )
}
