/*
 * Wraps an optional DobEntryOutput so it can travel as an OnboardingOutput.
 */
package app.kycstatus

import app.ui.state.DobEntryOutput

internal data class HandleDobEntryOutput(
    val output: DobEntryOutput?,
) : OnboardingOutput
