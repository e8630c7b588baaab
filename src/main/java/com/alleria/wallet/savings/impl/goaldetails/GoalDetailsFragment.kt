/*
 * Hosts the goal details screen. Compose content is drawn from the view model's state, and UI
 * actions go back through handleAction. Effects coming out of the view model become one of three
 * things: navigation output, a remove confirmation, or an error dialog. Confirming removal sends
 * ConfirmRemoveAction back into the same view model, and system back sends BackClicked as output.
 */
package com.alleria.wallet.savings.impl.goaldetails

import com.alleria.wallet.savings.impl.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.sheet.ScreenContract
import app.dialog.state.ViewStateMarker

@AndroidEntryPoint
internal class GoalDetailsFragment :
   Hilt_GoalDetailsFragment<GoalDetailsInput, GoalDetailsOutput>(GOAL_DETAILS_KEY),
   ScreenContract<ViewStateMarker, GoalDetailsViewModel> {

   override val viewModel: GoalDetailsViewModel by viewModels()

   /**
    * The when has no else branch, so any marker that is not one of these three effects is ignored.
    */
   override fun handleEffect(effect: ViewStateMarker) {
      when (effect) {
         is SendOutput -> sendOutput(effect.output)
         is RemoveDialogEffect -> showRemoveDialog()
         is ShowErrorDialog -> SimpleDialog.showContentDialog(effect.dialogContent, requireActivity().supportFragmentManager, "GoalDetailsFragment")
      }
   }

   private fun showRemoveDialog() {
      // Only the confirm callback is set and the cancel callback is null. This dialog uses
      // childFragmentManager, while the error dialog uses the activity's manager.
      SimpleDialog.showCustomDialog(
         getString(R.string.savings_goal_remove_title),
         getString(R.string.savings_goal_remove_message),
         getString(R.string.savings_dialog_confirm),
         getString(R.string.savings_dialog_cancel),
         { viewModel.handleAction(ConfirmRemoveAction) },
         null,
         childFragmentManager,
         "GoalDetailsFragment",
      )
   }

   @Composable
   override fun ScreenContent() {
      // collectAsState recomposes GoalDetailsContent each time the view model emits a new state.
      with(viewModel.viewState.collectAsState()) {
         GoalDetailsContent(
            state = value,
            onAction = viewModel::handleAction
         )
      }
   }

   override fun onSystemBackClick() {
      sendOutput(GoalDetailsOutput.BackClicked)
   }

   companion object {
      const val GOAL_DETAILS_KEY = "goal_details_key"
   }
}
