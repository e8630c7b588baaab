package app.navigation.sheet

import app.dialog.state.ViewStateMarker
import app.mvi.BaseViewModel

/**
 * A screen driven by a [BaseViewModel]: it owns the view model and handles each effect the view
 * model sends.
 */
interface ScreenContract<E : ViewStateMarker, VM : BaseViewModel<*, *>> {
    val viewModel: VM

    fun handleEffect(effect: E)
}
