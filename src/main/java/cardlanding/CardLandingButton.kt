package cardlanding

import com.alleria.androidextensions.api.util.StringOrResValue

/** One row of the card order landing: an icon, a title and a message (resources). */
data class CardLandingButton(
    val icon: Int,
    val title: Int,
    val message: StringOrResValue,
)
