/*
 * List row of string resource IDs (subtitle optional), lock flag and upgrade state.
 */
package accounttype.ui

import androidx.annotation.StringRes
import app.state3.StateParcelable

internal data class ValteTecCell(
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int?,
    val isLocked: Boolean,
    val upgradeStatus: StateParcelable
): ListItem()
