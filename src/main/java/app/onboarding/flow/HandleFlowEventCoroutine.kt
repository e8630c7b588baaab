/*
 * Dispatches flow events: Initialize is passed to processFlow, and ProcessPersonaUrl passes its
 * url (null becomes empty) to the deep-link handler, which sends Finished with the persona id
 * after tracking analytics, or Canceled on error.
 */
package app.onboarding.flow

import app.ui5.handleInquiryDeepLink
import com.alleria.onboarding.base.api.persona.PersonaOutput

internal suspend fun PersonaViewModel.handleFlowEvent(event: FlowEvent) {
  when (event) {
    is Initialize -> processFlow(event)
    is ProcessPersonaUrl ->
      handleInquiryDeepLink(
        url = event.url.orEmpty(),
        onSuccess = { personaId ->
          analytics.trackEvent("onboardingV2:kyc|passScreen:continue.tap")
          sendEffect(SendOutput(PersonaOutput.Finished(personaId)))
        },
        onError = { sendEffect(SendOutput(PersonaOutput.Canceled)) },
      )
  }
}
