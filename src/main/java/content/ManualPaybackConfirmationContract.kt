package content

import app.dialog.state.ViewStateMarker
import com.alleria.androidextensions.api.util.DialogContent

/** What the payback confirmation screen shows: the total ([Content]) or [LoadingViewState] while paying. */
typealias ManualPaybackConfirmationViewState = ContentState

/** The payback is being sent; the screen shows a loader. */
data object LoadingViewState : ContentState

/** What the payback confirmation screen asks its view model to do. */
sealed interface ManualPaybackInput

/** Pay every outstanding transaction. */
data object PayAllInput : ManualPaybackInput

/** Leave the screen. */
data object CloseInput : ManualPaybackInput

/** Show the outstanding total again (after an error, the confirm control is usable again). */
data object RefreshTotalInput : ManualPaybackInput

/** The dismissed error dialog resets the confirm control: the total is shown again. */
typealias ResetSlidingViewAction = RefreshTotalInput

/** What the payback confirmation view model asks its screen to do. */
internal sealed interface ManualPaybackConfirmationEffect : ViewStateMarker

/** Show the payback error [dialogContent]. */
internal data class ShowPaybackErrorDialog(val dialogContent: DialogContent) : ManualPaybackConfirmationEffect
