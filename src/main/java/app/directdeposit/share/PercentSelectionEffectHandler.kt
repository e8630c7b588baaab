/*
 * Carries out one percent-selection action against the view model. Button actions become outputs
 * wrapped in PercentSendOutput and passed to sendOutput. A picked percent updates both the stored
 * state holder and the emitted view state. A new handler is built for each action, so nothing is
 * kept between calls.
 */
package app.directdeposit.share

import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionOutput
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionStateHolder

public class PercentSelectionEffectHandler(
    private val input: PercentSelectionAction,
    private val viewModel: PercentSelectionViewModel,
) {
    public suspend fun handle() {
        val v: PercentSendOutput
        when (this.input) {
            is ContinueClicked -> {
                val selectedPercent = this.viewModel.loadState().selectedPercent
                // When no percent has been chosen, Continue sends nothing.
                if (selectedPercent != null) {
                    v = PercentSendOutput(
                        PercentSelectionOutput.Finish(
                            selectedPercent,
                        ),
                    )
                    this.viewModel.sendOutput(v)
                }
            }

            is CloseClicked -> {
                v = PercentSendOutput(PercentSelectionOutput.CloseClicked)
                this.viewModel.sendOutput(v)
            }

            is EnterSpecificAmountClicked -> {
                v = PercentSendOutput(PercentSelectionOutput.EnterSpecificAmountClicked)
                this.viewModel.sendOutput(v)
            }

            is PercentSelected -> {
                // The state holder is replaced first. The view state is then rebuilt from the
                // chosen percent and the current view state's percentages, so the option list
                // stays as it was.
                this.viewModel.dispatch { PercentSelectionStateHolder(this.input.percent) }
                val viewState = this.viewModel.viewState.value
                this.viewModel._viewState.emit(
                    PercentSelectionViewState(this.input.percent, viewState.percentages),
                )
            }
        }
    }
}
