/*
 * Supplies composable row content that draws one large chevron image, marked decorative by its
 * null content description.
 */
package app.securitycheck.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

internal val BottomSheetIconRow: @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(id = DS.drawable.ic_chevron_large),
        contentDescription = null,
    )
}
