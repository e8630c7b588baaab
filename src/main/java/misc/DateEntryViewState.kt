package misc

import app.dialog.state.ViewState
import java.time.LocalDate

/**
 * What the date entry screen shows: the date picked so far, null while none is set.
 */
data class DateEntryViewState(
    val date: LocalDate?,
) : ViewState
