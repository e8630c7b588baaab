package app.compose.screens

import androidx.annotation.StringRes

/**
 * What the shared email entry screen shows (EmailEntryFragment builds it from its input): the
 * title and the field's hint, a prefilled email, and whether the top bar has back or close.
 */
data class EmailEntryViewState(
    @param:StringRes val viewHeaderRes: Int,
    @param:StringRes val hintRes: Int,
    val suggestedEmail: String?,
    val showBack: Boolean,
    val showClose: Boolean,
)
