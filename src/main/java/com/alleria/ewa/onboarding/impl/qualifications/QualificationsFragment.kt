/*
 * Builds a qualifications view state from the fragment input and renders it with TelvoZoScreen.
 * The state has one of three shapes, chosen by the backup-balance flags. Close, help and,
 * optionally, system back are turned into output events. A page-view event is tracked each time
 * the view is created.
 */
package com.alleria.ewa.onboarding.impl.qualifications

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.telvozo.TelvoZoAvailable as TelvoZoAvailableState
import app.telvozo.TelvoZoScreen
import app.telvozo.TelvoZoUnavailable as TelvoZoUnavailableState
import app.telvozo.Qualifications as QualificationsState
import com.alleria.ewa.onboarding.api.qualifications.QualificationsInput
import com.alleria.ewa.onboarding.api.qualifications.QualificationsOutput
import kotlinx.collections.immutable.toImmutableList
import insets.applyWindowInsets

internal class QualificationsFragment : Hilt_QualificationsFragment<QualificationsInput, QualificationsOutput>(
  QUALIFICATIONS_KEY
) {

  companion object {
    const val QUALIFICATIONS_KEY = "qualifications_key"
  }

  /**
   * Read from input once on first access with no locking, so it must be read on one thread. It
   * mirrors the handleBackClick check in onSystemBackClick.
   */
  override val handlesSystemBackClick: Boolean by lazy(LazyThreadSafetyMode.NONE) { input.handleBackClick }

  @Composable
  override fun ScreenContent() {
    // remember without keys builds the state once and reuses it on recomposition. For example,
    // isUsingTelvoZo true with isTelvoZoAvailable false gives TelvoZoUnavailableState.
    val screenState = remember {
      val qualifications = input.qualifications.toImmutableList()

      val insetPadding = input.insetPadding

      // Order matters: the backup balance flags are only checked when isUsingTelvoZo is
      // true.
      when {
        // Backup balance not in use: only the qualifications are shown.
        input.isUsingTelvoZo.not() -> QualificationsState(
          qualifications = qualifications,
          insetPadding = insetPadding,
        )

        // Backup balance available: the header message depends on the input flags.
        input.isTelvoZoAvailable -> TelvoZoAvailableState(
          qualifications = qualifications,
          insetPadding = insetPadding,
          titleRes = when {
            // If both header flags are true, the ineligible header wins because it is checked
            // first.
            input.showQualificationsUnavailableHeader -> {
              R.string.ewa_onboarding_backup_balance_header_ineligible
            }
            input.showQualificationsRepayHeader -> {
              R.string.ewa_onboarding_backup_balance_header_repay
            }
            else -> R.string.ewa_onboarding_backup_balance_header_available
          },
        )
        else -> TelvoZoUnavailableState(
          qualifications = qualifications,
          insetPadding = insetPadding
        )
      }
    }

    TelvoZoScreen(
      viewState = screenState,
      onCloseClicked = { sendOutput(QualificationsOutput.CloseClicked) },
      onHelpClicked = { sendOutput(QualificationsOutput.HelpClicked) },
    )
  }

  /**
   * When handleBackClick is false, back sends nothing from here.
   */
  override fun onSystemBackClick() {
    if (input.handleBackClick) {
      sendOutput(QualificationsOutput.CloseClicked)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs on every onViewCreated call, so a recreated view logs another page view.
    eventTracker.trackEvent("ewa:qualifications|qualifications:pageview")
    applyWindowInsets(view)
  }
}
