package app.velvinex.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.mvi.BaseViewModel
import app.dialog.state.CoordinatorViewState
import com.alleria.navigation.api.state.NoStateHolder
import eo.s_2

class VelviNexViewModel(
    savedStateHandle: SavedStateHandle,
    val navigationDependency: s_2,
) : BaseViewModel<NoStateHolder, CoordinatorViewState<NoStateHolder>, HandleOut>(
    savedStateHandle = savedStateHandle
) {
    /**
     * Also kept as this class's own property so it is set before init calls initialize().
     */
    override val savedStateHandle: SavedStateHandle = savedStateHandle

    init {
        // Runs after the savedStateHandle override above is assigned, because Kotlin initializes
        // members in declaration order.
        initialize()
    }

    override val noFrameworkStateHolder: NoStateHolder
        get() = NoStateHolder

    /**
     * The nav argument is ignored; every call returns a new, empty coordinator state.
     */
    override fun createViewState(nav: NoStateHolder?): CoordinatorViewState<NoStateHolder> =
        CoordinatorViewState()
}
