/*
 * Drives the appearance screen: the view state carries the theme setting read from the screen's
 * AppearanceInput. Each SelectTheme action launches a coroutine on the injected dispatcher. That
 * coroutine hands a HandleSelectedThemeSetting to an InputCollector, which updates both the view
 * state and the repository's stored data.
 */
package app.ui3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.account.core.impl.appearance.AppearanceAction
import kotlinx.coroutines.launch
import app.mvi.BaseViewModel
import app.repository.CommonDataRepository
import com.alleria.account.core.impl.appearance.AppearanceInput
import com.alleria.navigation.api.state.NoStateHolder
import kotlinx.coroutines.CoroutineDispatcher

public class AppearanceViewModel(public val commonRepository: CommonDataRepository, override val savedStateHandle: SavedStateHandle, private val dispatcher: CoroutineDispatcher) : BaseViewModel<NoStateHolder, AppearanceViewState>(savedStateHandle) {
  init {
    this.initialize()
  }

  override fun createInitialState(): NoStateHolder {
    return NoStateHolder
  }

  override fun toViewState(state: NoStateHolder): AppearanceViewState {
    // The cast throws ClassCastException if the stored input is not an AppearanceInput.
    return AppearanceViewState((input as AppearanceInput).currentThemeSetting)
  }

  /** Runs [action] off the main thread. */
  public infix fun sendInput(action: AppearanceAction) {
    viewModelScope.launch(dispatcher) {
      // Inside launch, this is the coroutine scope, hence this@AppearanceViewModel below.
      when (action) {
        is AppearanceAction.SelectTheme -> InputCollector(HandleSelectedThemeSetting(action.themeMode), this@AppearanceViewModel).collect()
      }
    }
  }

  /** Sends [effect] to the screen. */
  public fun sendOutput(effect: AppearanceEffect) = sendEffect(effect)
}
