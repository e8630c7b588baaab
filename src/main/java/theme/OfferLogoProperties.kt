package theme

import android.os.Parcelable
import app.badge.OfferBadge
import app.rewards.model.ProgramType
import kotlinx.parcelize.Parcelize

/** How an offer's logo is drawn: its [size] in dp, image [url] (or [placeholderRes]), badge and program. */
@Parcelize
data class OfferLogoProperties(
    val size: Float,
    val url: String?,
    val placeholderRes: Int,
    val badge: OfferBadge?,
    val programType: ProgramType?,
) : Parcelable
