/*
 * Builds a column-scope composable slot that shows a remote image centred in a full-size Box. The
 * image's size modifier depends on enabled and on the current value of enabledState, and the image
 * reports back through a StateUpdater bound to enabledState.
 */
package app.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui2.SwitchLambda
import app.image.RemoteImage
import app.modifier.withProperties
import app.ui.compose.StateUpdater
import app.ui5.WalletScreens

fun cardContent(
    enabled: Boolean,
    titleResId: Int,
    label: String,
    contentScale: ContentScale,
    enabledState: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Reading the state here makes the content recompose when enabledState changes.
        val selected = enabledState.value
        val fillBoxModifier = Modifier.size(70.dp)
        // selected, and then enabled, are passed to WalletScreens.conditional with the full-size
        // modifier and the 70.dp one as the two choices.
        val resolvedFillBoxModifier = WalletScreens.conditional(Modifier, selected, Modifier.fillMaxSize(), fillBoxModifier)
        val sizedModifier = WalletScreens.conditional(Modifier, enabled, resolvedFillBoxModifier, fillBoxModifier)
        val imageModifier = withProperties(sizedModifier, remember { SwitchLambda(28) })
        // The same resource serves as the placeholder, error and fallback image.
        val placeholder = painterResource(titleResId)
        val fallback = painterResource(titleResId)
        val error = painterResource(titleResId)
        // remember has no keys, so the updater keeps the enabledState from the first composition
        // even if a different one is passed later.
        val onState = remember { StateUpdater(enabledState, 17) }
        RemoteImage(label, imageModifier, placeholder, error, fallback, onState, Alignment.CenterStart, contentScale)
    }
}
