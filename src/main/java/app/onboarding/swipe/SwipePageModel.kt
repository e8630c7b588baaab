/*
 * View state for swipe onboarding: an immutable list of page contents, an enabled flag, and shared
 * image padding.
 */
package app.onboarding.swipe

import androidx.compose.foundation.layout.PaddingValues
import app.dialog.state.ViewState
import kotlinx.collections.immutable.ImmutableList

open class SwipePageModel(
    open val swipePageContents: ImmutableList<SwipePageContent>,
    val enabled: Boolean,
    val pageState: PaddingValues?,
) : ViewState
