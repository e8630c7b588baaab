/*
 * Applies one StatusListener input to the view model. A back click goes out as a SendOutput
 * effect. A theme selection first emits the updated view state, then writes the same theme into
 * the repository's data.
 */
package app.ui3

import com.alleria.account.core.impl.appearance.AppearanceOutput

public class InputCollector(private val input: StatusListener, private val viewModel: AppearanceViewModel) {
  public suspend fun collect() {
    when (input) {
      is HandleBackClicked -> {
        viewModel.sendOutput(SendOutput(AppearanceOutput.BackClicked))
      }
      is HandleSelectedThemeSetting -> {
        val value = viewModel.viewState.value
        viewModel._viewState.emit(value.copy(selectedThemeSetting = input.themeSetting))
        viewModel.commonRepository.updateData { current ->
          current.copy(themeSetting = input.themeSetting)
        }
      }
    }
  }
}
