/*
 * Navigation that ends the flow; with no arguments it shows no toast and reports Cancel.
 */
package app.updateemail.coordinator

import com.alleria.account.updateemail.api.coordinator.UpdateEmailCoordinatorOutput

data class Finish(
  val toastMessageRes: Int? = null,
  val output: UpdateEmailCoordinatorOutput = UpdateEmailCoordinatorOutput.Cancel,
) : EmailNavigation
