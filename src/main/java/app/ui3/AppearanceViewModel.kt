package app.ui3

import androidx.lifecycle.SavedStateHandle
import app.dialog.state.ViewState
import app.mvi.BaseViewModel
import app.repository.CommonDataRepository
import com.alleria.account.core.impl.appearance.AppearanceInput
import com.alleria.navigation.api.state.NoStateHolder
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Appearance screen view model; it has no state holder of its own and builds its view state from
 * the screen input.
 */
public class AppearanceViewModel(public val commonRepository: CommonDataRepository, override val savedStateHandle: SavedStateHandle, private val dispatcher: CoroutineDispatcher) : BaseViewModel<NoStateHolder, ViewState>(savedStateHandle) {
  init {
    // Runs the base setup during construction, after the constructor properties are assigned.
    this.initialize()
  }

  override fun createStateHolder(): NoStateHolder {
    return NoStateHolder
  }

  override fun toViewState(stateHolder: NoStateHolder): ViewState {
    // The first selection shown is the theme setting passed in through the screen input, not a
    // stored value.
    return AppearanceViewState((getInput() as AppearanceInput).currentThemeSetting)
  }
}
