package app.badge

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The badge drawn on an offer logo: its size in dp, its text size in sp, and the number it shows. */
@Parcelize
data class OfferBadge(
    val width: Int,
    val height: Int,
    val textSize: Int,
    val value: Int,
) : Parcelable
