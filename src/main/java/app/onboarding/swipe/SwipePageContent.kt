/*
 * Data for one swipe page: a graphic resource, a title, an optional plain disclaimer, and an
 * optional prefix/link/suffix disclaimer whose middle part may link to url.
 */
package app.onboarding.swipe

import androidx.compose.ui.text.LinkAnnotation
import app.parcel2.LabelProvider

data class SwipePageContent(
    val graphicRes: Int,
    val titleStringOrRes: LabelProvider,
    val disclaimerText: LabelProvider? = null,
    val disclaimerPrefixStringOrRes: LabelProvider? = null,
    val disclaimerLinkTextStringOrRes: LabelProvider? = null,
    val disclaimerSuffixStringOrRes: LabelProvider? = null,
    val url: String? = null,
    val onLinkClick: ((LinkAnnotation) -> Unit)? = null,
)
