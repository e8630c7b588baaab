package app.navigation.sheet

import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import app.mvi.BaseViewModel

/**
 * A [ScreenContract] that also renders the view model's view states [VS]; [A] is the screen's
 * action type.
 */
interface ScreenView<VS : ViewState, A, E : ViewStateMarker, VM : BaseViewModel<*, *>> : ScreenContract<E, VM> {
    fun renderViewState(viewState: VS)
}
