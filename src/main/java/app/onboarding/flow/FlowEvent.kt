package app.onboarding.flow

/**
 * What the Persona screen sends to its view model.
 */
sealed interface FlowEvent
