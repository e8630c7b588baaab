package dispatch

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher

/** A screen's view model that keeps its saved state and runs its work on the given dispatcher. */
class DispatchViewModel(
    val savedStateHandle: SavedStateHandle,
    val dispatcher: CoroutineDispatcher,
) : ViewModel()
