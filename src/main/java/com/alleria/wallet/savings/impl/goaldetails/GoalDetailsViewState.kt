/*
 * Immutable render state. The amount in cents and the date may be null, and the flags toggle the
 * remove control, the back control and the loading overlay.
 */
package com.alleria.wallet.savings.impl.goaldetails

import java.time.LocalDate
import app.dialog.state.ViewState

data class GoalDetailsViewState(
   val goalAmountInCents: Int?,
   val goalDate: LocalDate?,
   val forOnboarding: Boolean,
   val showRemove: Boolean,
   val showBack: Boolean,
   val showLoadingOverlay: Boolean
) : ViewState
