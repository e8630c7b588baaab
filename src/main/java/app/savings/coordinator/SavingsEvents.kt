package app.savings.coordinator

import com.alleria.wallet.savings.impl.adjust.SavingsConfirmationOutput
import com.alleria.wallet.savings.impl.adjust.SavingsInputOutput
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsOutput
import com.alleria.wallet.savings.impl.edit.SavingsEditOutput
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsOutput
import com.alleria.wallet.savings.impl.landing.SavingsLandingOutput

// The events SavingsCoordinatorViewModel.openLanding routes: a reload request, or a child screen's output.

/** Reload the goals and route to landing or onboarding. */
object RefreshRequested : SavingsEvent

data class AutoContributionsEvent(val output: AutoContributionsOutput) : SavingsEvent

data class GoalDetailsEvent(val output: GoalDetailsOutput) : SavingsEvent

data class ConfirmationEvent(val output: SavingsConfirmationOutput) : SavingsEvent

data class EditEvent(val output: SavingsEditOutput) : SavingsEvent

data class InputEvent(val output: SavingsInputOutput) : SavingsEvent

data class LandingEvent(val output: SavingsLandingOutput) : SavingsEvent
