/*
 * Dispatches each SavingsOutput to the view model. Wrapper types unwrap their screen output and
 * pass it to a per-screen handler, while intro and confetti outputs are handled inline by
 * navigating. Outputs not matched inside the intro and confetti branches, including null, go to
 * onUnexpectedOutput.
 */
package app.savings.coordinator

import savingsflow.CloseAction
import com.alleria.confettisuccess.api.ConfettiSuccessOutput.ContinueClicked
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.wallet.savings.impl.intro.SavingsIntroOutput

internal suspend fun SavingsCoordinatorViewModel.handleOutput(output: SavingsOutput) {
  // For intro, Close sends CloseAction, and Get Started pushes goal details in onboarding mode
  // with no goal yet and a back button.
  when (output) {
    is SavingsOnCreateState -> handleOnCreate()
    is HandleSavingsIntroOutput -> when (output.output) {
      is SavingsIntroOutput.CloseClicked -> navigate(CloseAction)
      is SavingsIntroOutput.GetStartedClicked -> navigate(
        NavigateToGoalDetails(
          animationType = AnimationType.Push,
          forOnboarding = true,
          savingsGoal = null,
          showBack = true
        )
      )
      else -> onUnexpectedOutput()
    }
    is HandleSavingsLandingOutput -> handleLandingOutput(output.output)
    is HandleSavingsEditOutput -> handleEditOutput(output.output)
    is HandleGoalDetailsOutput -> handleGoalDetailsOutput(output.output)
    is HandleAutoContributionsOutput -> handleAutoContributionsOutput(output.output)
    is HandleSavingsInputOutput -> handleInputOutput(output.output)
    is HandleSavingsConfirmationOutput -> handleConfirmationOutput(output.output)
    is ConfettiOutputEvent -> if (output.output is ContinueClicked) openLanding() else onUnexpectedOutput()
  }
}
