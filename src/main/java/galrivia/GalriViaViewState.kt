/*
 * Immutable screen state for the rewards screen that combines display flags with optional list
 * content and tour state; as a data class, it changes through copy and is compared by value.
 */
package galrivia

import app.dialog.state.ViewState
import app.tour.TourContentState

data class GalriViaViewState(
    val isLoading: Boolean,
    val showClose: Boolean,
    val applyPadding: Boolean,
    val hasCustomRewardsProgram: Boolean,
    val contentValues: GalriViaContentValues?,
    val tourState: TourContentState?
) : ViewState
