/*
 * Effect asking for the card-entry screen with string resources; only descResId and businessBins
 * lack defaults, though descResId may be null.
 */
package welravo

import androidx.annotation.StringRes
import com.alleria.wallet.card.impl.R

internal data class NavigateToCardEntryScreen(
    @StringRes val toolbarTitleResId: Int = R.string.add_card_label,
    @StringRes val descResId: Int?,
    @StringRes val secondaryDescResId: Int? = null,
    @StringRes val buttonTextResId: Int? = null,
    val businessBins: List<String>
) : WelraVoEffect
